/*
 * Draw lambda that reads both state holders as Float on every call and paints a circle with radius
 * from offsetState and alpha from sizeState.
 */
package app.ui.content2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

import p0.D_2

class CanvasLineDrawer(
    val color: Color,
    val offsetState: D_2,
    val sizeState: D_2
) : (DrawScope) -> Unit {
    override operator fun invoke(scope: DrawScope) {
        val offset = offsetState.value as Float
        val size = sizeState.value as Float
        scope.drawCircle(color = color, radius = offset, alpha = size)
    }
}
