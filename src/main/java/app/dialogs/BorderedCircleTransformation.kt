/*
 * Holds a border width, a border color and a class-name cache key. Equality and hashing use all
 * three, so two instances built with the same width and color are equal.
 */
package app.dialogs

class BorderedCircleTransformation(private val borderWidth: Float, private val borderColor: Int) {
    val cacheKey: String = BorderedCircleTransformation::class.java.name

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (BorderedCircleTransformation::class.java != other?.javaClass) {
            return false
        }
        other as BorderedCircleTransformation
        if (borderWidth != other.borderWidth) {
            return false
        }
        if (borderColor != other.borderColor) {
            return false
        }
        if (cacheKey != other.cacheKey) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Multiplies by 31 while folding in width and then color, and adds the key hash, so
        // instances that are equal also hash equally.
        val result = (borderWidth.hashCode() * 31 + borderColor) * 31
        return cacheKey.hashCode() + result
    }
}
