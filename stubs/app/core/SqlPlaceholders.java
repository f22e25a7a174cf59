/* Stand-in name: Compose UI's stringResource (androidx.compose.ui.res, served) with an explicit composer, as app/replay/LineGraphContent calls it. */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class SqlPlaceholders {
    private SqlPlaceholders() {
    }

    /** The string resource [id] in [composer]'s composition. */
    public static String text(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
