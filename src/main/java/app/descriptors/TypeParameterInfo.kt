package app.descriptors

/** A type parameter of a class or function: its position and its upper bounds (types). */
open class TypeParameterInfo(
    @JvmField val name: String,
    private val index: Int,
    private val upperBounds: List<*>,
) {
    fun getIndex(): Int = index

    fun getUpperBounds(): List<*> = upperBounds

    override fun toString(): String = name
}
