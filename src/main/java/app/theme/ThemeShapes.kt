package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The view style the app theme hands to its content under this name (the light or the dark look):
 * content reads its [background] colour.
 */
class ThemeShapes(val background: Color)
