/* Stand-in name: Compose foundation's Spacer (androidx.compose.foundation.layout, served) under its minified name with an explicit composer, c(composer, modifier), as app/dispatch3/ElevationSection and the other compiled-form composables call it. */
package Z1;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class c_2 {
    private c_2() {
    }

    /** An empty box of [modifier]'s size. */
    public static void c(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
