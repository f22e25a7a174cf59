/*
 * Stand-in name: d1.P_2, a solid-colour brush (Compose's SolidColor) made from a packed colour
 * value (Long), as the hand-built icons fill their paths with it (j1.e_2.a).
 */
package d1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class P_2(@JvmField val color: Long) {
    val brush: Brush get() = SolidColor(Color(color.toULong()))
}
