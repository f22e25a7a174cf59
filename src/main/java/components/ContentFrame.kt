package components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.theme.AppThemeKt2
import nu.veldezo.event_core.theme.AppTheme

/**
 * The frame the timeline's compose rows draw their content in: the app's default theme
 * (app.theme.AppThemeKt2.ProvideDefaultAppTheme) around [content]; bit 1 of [defaults] takes the
 * default theme for [theme].
 */
object ContentFrame {
    @JvmStatic
    fun Frame(theme: AppTheme?, darkTheme: Boolean, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
        AppThemeKt2.ProvideDefaultAppTheme(theme, darkTheme, content, composer, changed, defaults)
    }
}
