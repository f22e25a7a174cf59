package app.detail

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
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
                val y = tableLayoutCoordinates.localToRoot(Offset.Zero).y
                // In this mode the states are filled from the layout. left gets the root y plus
                // the height: for y = 100 and height = 40, left is 140 and top is 100.
                left.floatValue = y + tableLayoutCoordinates.size.height
                top.floatValue = y
                // right and bottom get the x position in the parent and that x plus the width: for
                // x = 10 and width = 50, right is 10 and bottom is 60.
                right.floatValue = tableLayoutCoordinates.positionInParent().x
                bottom.floatValue =
                    tableLayoutCoordinates.positionInParent().x + tableLayoutCoordinates.size.width
            }
        }
        // Both modes return Unit, so the result carries no value.
        return Unit
    }
}
