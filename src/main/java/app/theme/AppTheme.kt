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

    /** The purchase sheet's selected option card: the primary colour, faint. */
    val selectedCardBackground: androidx.compose.ui.graphics.Color
        @androidx.compose.runtime.Composable get() = androidx.compose.material3.MaterialTheme.colorScheme.primary.copy(alpha = 0.08f)

    /** The purchase sheet's option card. */
    val cardBackground: androidx.compose.ui.graphics.Color
        @androidx.compose.runtime.Composable get() = androidx.compose.material3.MaterialTheme.colorScheme.surface

    /** The border of an unselected option card. */
    val cardBorder: androidx.compose.ui.graphics.Color
        @androidx.compose.runtime.Composable get() = androidx.compose.material3.MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)

    /** The purchase sheet's background. */
    val sheetBackground: androidx.compose.ui.graphics.Color
        @androidx.compose.runtime.Composable get() = androidx.compose.material3.MaterialTheme.colorScheme.surface
}
