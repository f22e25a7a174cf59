package app.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The design system's theme colours in Compose as the purchase sheet's cards use them. */
object ThemeColors {
    /** The accent: the event's primary colour. */
    @Composable
    fun accent(): Color = Color(theme.ThemeColors.primaryColor)
}
