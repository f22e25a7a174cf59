package ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Whether the content is drawn in the dark theme. The app theme provides it; outside a theme it
 * is false, so event colours are used.
 */
object LocalIsDarkTheme {
    @JvmField
    val local: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
}
