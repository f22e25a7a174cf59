/*
 * Immutable description of a border shape element: a title, an entry list, a mode, start and end
 * brushes, and the insets, gravities, alphas, size and scale factors that place them. equals and
 * hashCode are written out over all fourteen fields, so two separately built styles with the same
 * values compare equal.
 */
package ui.shape

import androidx.compose.ui.graphics.Brush

class BorderStyle : ShapeElement
{
    val title: String
    // Compared with List equality, so both element order and element equals matter.
    val entries: List<*>
    val mode: Int
    val startPaint: Brush?
    val startSize: Float
    val endPaint: Brush?
    val topInset: Float
    val bottomInset: Float
    val startGravity: Int
    val endGravity: Int
    val startAlpha: Float
    val endAlpha: Float
    val scaleX: Float
    val scaleY: Float

    constructor(
        title: String,
        entries: List<*>,
        mode: Int,
        startPaint: Brush?,
        startSize: Float,
        endPaint: Brush?,
        topInset: Float,
        bottomInset: Float,
        startGravity: Int,
        endGravity: Int,
        startAlpha: Float,
        endAlpha: Float,
        scaleX: Float,
        scaleY: Float
        )
    {
        this.title = title
        this.entries = entries
        this.mode = mode
        this.startPaint = startPaint
        this.startSize = startSize
        this.endPaint = endPaint
        this.topInset = topInset
        this.bottomInset = bottomInset
        this.startGravity = startGravity
        this.endGravity = endGravity
        this.startAlpha = startAlpha
        this.endAlpha = endAlpha
        this.scaleX = scaleX
        this.scaleY = scaleY
    }

    override fun equals(other: Any?): Boolean {
         if (this === other) return true
        if ( null != other) {
            // Exact class match, so an instance of a subclass never equals a BorderStyle and
            // equals stays symmetric.
            if (BorderStyle::class.java == other.javaClass) {
                val  otherStyle = other as BorderStyle
                if (this.title != otherStyle.title) return false
                if (this.startPaint != otherStyle.startPaint) return false
                // Float fields use IEEE comparison, so a NaN in any float field makes two separate
                // instances unequal, while 0.0f and -0.0f count as equal.
                if (this.startSize != otherStyle.startSize) return false
                if (this.endPaint != otherStyle.endPaint) return false
                if (this.topInset != otherStyle.topInset) return false
                if (this.bottomInset != otherStyle.bottomInset) return false
                if (this.startGravity != otherStyle.startGravity) return false
                if (this.endGravity != otherStyle.endGravity) return false
                if (this.startAlpha != otherStyle.startAlpha) return false
                if (this.endAlpha != otherStyle.endAlpha) return false
                if (this.scaleX != otherStyle.scaleX) return false
                if (this.scaleY != otherStyle.scaleY) return false
                if (this.mode != otherStyle.mode) return false
                if (this.entries != otherStyle.entries) return false
                return true
            }
        }
        return false
    }

    // Combines the same fields as equals, multiplying by 31 before each addition; a null brush
    // adds 0. A field added to or dropped from one method must change in the other too.
    override fun hashCode(): Int {
        var result = this.title.hashCode()
        result = ((result * 31) + this.entries.hashCode())
        result = ((result * 31) + (this.startPaint?.hashCode()?:0))
        result = ((result * 31) + ((this.startSize).hashCode()))
        result = ((result * 31) + (this.endPaint?.hashCode()?:0))
        result = ((result * 31) + (this.topInset.hashCode()))
        result = ((result * 31) + (this.bottomInset.hashCode()))
        result = ((result * 31) + (this.startGravity.hashCode()))
        result = ((result * 31) + (this.endGravity.hashCode()))
        result = ((result * 31) + (this.startAlpha.hashCode()))
        result = ((result * 31) + (this.endAlpha.hashCode()))
        result = ((result * 31) + (this.scaleX.hashCode()))
        result = ((result * 31) + (this.scaleY.hashCode()))
        result = ((result * 31) + (this.mode.hashCode()))
        return result
    }
}
