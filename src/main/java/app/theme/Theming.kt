package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import nu.veldezo.event_core.theme.AppTheme as ThemeChoice

/**
 * The app theme around a screen's content, as the compare and timeline content lambdas call it:
 * [theme] (the default when bit 1 of [defaults] is set), light or [darkTheme], then [content].
 */
object Theming {
    @JvmStatic
    fun themed(theme: ThemeChoice?, darkTheme: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) {
        AppThemeKt2.ProvideDefaultAppTheme(theme, darkTheme, content as ComposableLambda, composer, changed, defaults)
    }
}
