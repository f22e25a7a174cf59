package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.ThemeColors

/** The border of a chosen option (the map options' tiles): the event's accent colour. */
@Composable
fun selectedBorderColor(): Color = Color(ThemeColors.accentColor())
