/*
 * Stand-in for the Kotlin stdlib's internal ArrayAsCollection as app/util3/ListUtils.kt uses it
 * (ArrayList(ArrayAsCollection(elements, true))): a read-only collection view of an array.
 */
package collections

class ArrayAsCollection<T>(
    private val values: Array<out T>,
    private val isVarargs: Boolean,
) : AbstractCollection<T>() {
    override val size: Int
        get() = values.size

    override fun iterator(): Iterator<T> = values.iterator()

    override fun toArray(): Array<Any?> = java.util.Arrays.copyOf(values, values.size, Array<Any?>::class.java)
}
