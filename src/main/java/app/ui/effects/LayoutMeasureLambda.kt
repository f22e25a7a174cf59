/*
 * Turns layout coordinates into a float output, with the secondary constructor used selecting the
 * behavior. Given a position callback, it forwards the coordinates and then writes a vertical
 * position for the measured element relative to the target bounds. Given a center state, it writes
 * the center of the union of the element and the target bounds into that state, and writes a
 * radius covering that union into the output.
 */
package app.ui.effects

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/** Layout-coordinates callbacks that derive a position or a radius from the target bounds. */
class LayoutMeasureLambda private constructor(
    val variant: Int,
    val bounds: Rect,
    val padding: Float,
    val payload: Any,
    val output: MutableFloatState,
) : (Any?) -> Unit {

    constructor(bounds: Rect, padding: Float, centerState: MutableState<Offset>, radiusState: MutableFloatState) :
        this(1, bounds, padding, centerState, radiusState)

    constructor(onPositioned: (LayoutCoordinates) -> Unit, bounds: Rect, padding: Float, offsetState: MutableFloatState) :
        this(0, bounds, padding, onPositioned, offsetState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                // The callback runs before the output is written.
                val coordinates = p1 as LayoutCoordinates
                (payload as (LayoutCoordinates) -> Unit)(coordinates)
                val height = coordinates.size.height
                val centerY = bounds.center.y
                // Example: center y 500, padding 16 and height 100 give 384. Center y 80 gives
                // -36, so 80+16 = 96 is used instead. A NaN result also fails the test and falls
                // back.
                val above = centerY - padding - height
                // Falls back to below the center when there is no room above it
                output.floatValue = if (!(above > 0.0f)) bounds.center.y + padding else above
            }
            else -> {
                val textCoords = p1 as LayoutCoordinates
                val textBounds = textCoords.boundsInRoot()
                // Takes the union of the element's bounds in root and the target bounds, so the
                // circle covers both.
                val left = min(textBounds.topLeft.x, bounds.topLeft.x)
                val top = min(textBounds.topLeft.y, bounds.topLeft.y)
                val right = max(textBounds.bottomRight.x, bounds.bottomRight.x)
                val bottom = max(textBounds.bottomRight.y, bounds.bottomRight.y)
                val width = right - left
                val height = bottom - top
                (payload as MutableState<Offset>).value = Offset(width / 2.0f + left, height / 2.0f + top)
                val heightSquared = height.toDouble().pow(2.0)
                // Half the diagonal reaches every corner from the center. A 60 by 80 union has
                // diagonal 100, giving a radius of 50 plus padding.
                output.floatValue = sqrt(width.toDouble().pow(2.0) + heightSquared).toFloat() / 2.0f + padding
            }
        }
    }
}
