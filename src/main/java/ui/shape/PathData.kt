/*
 * Immutable path element holding a name, four bounding edges, three padding values and lists of
 * segments and points. equals and hashCode are value-based over all ten fields. Iterating a
 * PathData hands traversal to a PathDataIterator built over this instance.
 */
package ui.shape

import ui.collection.PathDataIterator
import kotlin.jvm.internal.markers.KMappedMarker as SequenceMarker

class PathData : ShapeElement, Iterable<Any?>, SequenceMarker
{
    val name: String
    val left: Float
    val top: Float
    val right: Float
    val bottom: Float
    val padLeft: Float
    val padTop: Float
    val padRight: Float
    val segments: List<*>
    val points: List<*>


    // points must be an ArrayList here but is stored as a plain List.
    constructor(
        name: String,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        padLeft: Float,
        padTop: Float,
        padRight: Float,
        segments: List<*>,
        points:  ArrayList<*>)
    {
        this.name = name
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
        this.padLeft = padLeft
        this.padTop = padTop
        this.padRight = padRight
        this.segments = segments
        this.points = points
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // PathData is final, so the is-check accepts only PathData itself and equality stays
        // symmetric.
        if ( null != other && other is PathData) {
            if (this.name != other.name) return false
            if (this.left != other.left) return false
            // Float edges use IEEE comparison: NaN never matches, and 0.0f equals -0.0f.
            if (this.top != other.top) return false
            if (this.right != other.right) return false
            if (this.bottom != other.bottom) return false
            if (this.padLeft != other.padLeft) return false
            if (this.padTop != other.padTop) return false
            if (this.padRight != other.padRight) return false
            // Lists compare element by element, in order.
            if (this.segments != other.segments) return false
            if (this.points != other.points) return false
            return true
        }
        return false
    }

    // Combines the same ten fields as equals, multiplying by 31 before each addition.
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = ((result * 31) + left.hashCode())
        result = ((result * 31) + top.hashCode())
        result = ((result * 31) + right.hashCode())
        result = ((result * 31) + bottom.hashCode())
        result = ((result * 31) + padLeft.hashCode())
        result = ((result * 31) + padTop.hashCode())
        result = ((result * 31) + padRight.hashCode())
        result = ((result * 31) + segments.hashCode())
        result = ((result * 31) + points.hashCode())
        return result
    }

    // Each call builds a new iterator, so separate loops over the same instance do not share a
    // position.
    override fun iterator(): Iterator<Any?> {
        return PathDataIterator(this)
    }
}
