package app.theme

import androidx.compose.runtime.Composer
import nu.veldezo.event_core.theme.AppTheme as ThemeChoice

/** The app theme as the participant and elevation content of app/ui/content/ContentRenderer applies it. */
object AppTheme {
    @JvmStatic
    fun apply(theme: ThemeChoice?, darkTheme: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) =
        Theming.themed(theme, darkTheme, content, composer, changed, defaults)

    /** The same call in the form app/timeline/ContentLambda makes it (AppTheme(...)). */
    @JvmStatic
    operator fun invoke(theme: ThemeChoice?, darkTheme: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) =
        Theming.themed(theme, darkTheme, content, composer, changed, defaults)
}
