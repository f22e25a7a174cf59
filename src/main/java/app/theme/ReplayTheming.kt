package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import nu.veldezo.event_core.theme.AppTheme as ThemeChoice

/** The Plus (race replay) screens' theme around [content]: the app theme in its Tracx Plus style. */
object ReplayTheming {
    @JvmStatic
    fun themed(darkTheme: Boolean, content: Any, composer: Composer, changed: Int) {
        AppThemeKt2.ProvideDefaultAppTheme(ThemeChoice.TracxPlus, darkTheme, content as ComposableLambda, composer, changed or 6, 0)
    }
}
