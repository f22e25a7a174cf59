package weather.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.ThemeColors

/** The Material theme in the current event's primary colour, for the share-result screens' Compose content. */
@Composable
fun EventTheme(content: @Composable () -> Unit) {
    val primary = Color(ThemeColors.primaryComposeColor().toULong())
    MaterialTheme(colors = lightColors(primary = primary, secondary = primary), content = content)
}
