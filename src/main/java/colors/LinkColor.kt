package colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colour of links in Compose text: the event's link colour (theme.ThemeColors.linkColor). */
@Composable
fun linkColor(): Color = Color(theme.ThemeColors.linkColor())
