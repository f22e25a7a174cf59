/*
 * Describes an array-of-class argument by its element class name and nesting depth, with equality
 * and hashing based on those two fields.
 */
package app.annotation

class ArrayClassValue(val className: String, val dimensions: Int) : Owner() {
    /**
     * Zero or negative dimensions make require throw IllegalArgumentException, so every instance
     * has at least one Array level.
     */
    init {
        require(dimensions > 0) {
            "ArrayKClassValue must have at least one dimension. For regular X::class argument, use KClassValue."
        }
    }

    /**
     * Built once at construction, e.g. className kotlin/String with dimensions 2 gives
     * ArrayKClassValue(kotlin/Array<kotlin/Array<kotlin/String>>).
     */
    val description =
        buildString {
            append("ArrayKClassValue(")
            repeat(dimensions) {
                append("kotlin/Array<")
            }
            append(className)
            repeat(dimensions) {
                append(">")
            }
            append(")")
        }

    override fun toString(): String {
        return description
    }

    /**
     * description is derived only from className and dimensions, so comparing those two is enough;
     * hashCode uses the same pair.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArrayClassValue) return false
        if (className != other.className) return false
        if (dimensions != other.dimensions) return false
        return true
    }

    override fun hashCode(): Int {
        var result = className.hashCode()
        result = 31 * result + dimensions.hashCode()
        return result
    }
}
