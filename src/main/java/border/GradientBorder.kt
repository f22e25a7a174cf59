package border

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

/** A border drawn with a brush (the weather score slider's track outline). */
data class GradientBorder(val width: Dp, val brush: Brush)
