package brushes

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The weather score's scale from suboptimal (red) over moderate (amber) to optimal (green), left to right. */
fun scoreGradientBrush(): Brush = Brush.horizontalGradient(
    listOf(Color(0xFFE53935), Color(0xFFFFB300), Color(0xFF43A047)),
)
