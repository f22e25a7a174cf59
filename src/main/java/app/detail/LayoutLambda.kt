package app.detail

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

class LayoutLambda(
    private val left: MutableFloatState,
    private val top: MutableFloatState,
    private val right: MutableFloatState,
    private val bottom: MutableFloatState,
    private val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(`object`: Any?): Any? {
        when (mode) {
            0 -> {
                // Draws the content clipped to the rectangle held in the four states
                val scope = `object` as ContentDrawScope
                val size = scope.size
                // Drawing is skipped when the size is unspecified or has a zero side, which also
                // keeps the scale divisions from dividing by zero.
                if (size != Size.Unspecified && size.width != 0f && size.height != 0f) {
                    // Both operands are the same size, so scaleX and scaleY are always 1 whenever
                    // drawing happens.
                    val scaleX = scope.size.width / size.width
                    val scaleY = scope.size.height / size.height
                    // The arguments go to clipRect in the order left, top, right, bottom.
                    scope.clipRect(
                        left.floatValue * scaleX,
                        top.floatValue * scaleY,
                        right.floatValue,
                        bottom.floatValue,
                        ClipOp.Intersect
                    ) {
                        scope.drawContent()
                    }
                }
            }

            else -> {
                val tableLayoutCoordinates = `object` as LayoutCoordinates
                val position = tableLayoutCoordinates.positionInParent()
                // In this mode the states are filled from the layout: the table's bounds in its
                // parent. For x = 10, y = 100, width = 50 and height = 40, left is 10, top is 100,
                // right is 60 and bottom is 140.
                left.floatValue = position.x
                top.floatValue = position.y
                right.floatValue = position.x + tableLayoutCoordinates.size.width
                bottom.floatValue = position.y + tableLayoutCoordinates.size.height
            }
        }
        // Both modes return Unit, so the result carries no value.
        return Unit
    }
}
