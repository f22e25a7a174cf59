/* Stand-in name: Compose foundation's Spacer (androidx.compose.foundation.layout, served) with an explicit composer, as app/replay/LineGraphContent calls it. */
package app.compose;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Spacing {
    private Spacing() {
    }

    /** An empty box of [modifier]'s size. */
    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
