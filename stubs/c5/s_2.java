/*
 * Short name of Compose foundation's isSystemInDarkTheme (served) as the theme code calls it with
 * an explicit composer: s_2.N(composer) = whether the system is in dark theme; and Hilt's
 * FragmentGetContextFix check as the Hilt fragment bases call it: s_2.K(context).
 */
package c5;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.DarkThemeKt;

public final class s_2 {
    private s_2() {
    }

    public static boolean N(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }

    public static boolean K(android.content.Context context) {
        // The app's component carries no Hilt flag entry point (Hilt's lookup fails on it); the
        // fix stays on (not disabled), as the app's other Hilt fragment bases read it.
        return contextfix.ContextUtils.isGetContextFixDisabled(context);
    }
}
