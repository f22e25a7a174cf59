package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The event's colours in Compose: [accent] is its primary colour. */
data class ThemeColorSet(val accent: Color)

/** The event's colours of the composition; without a provider, the current event's colours. */
val LocalThemeColors = staticCompositionLocalOf { ThemeColorSet(accent = Color(ThemeColors.primaryColor)) }
