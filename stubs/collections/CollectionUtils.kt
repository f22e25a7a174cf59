/*
 * Stand-in name: the Kotlin standard library's collection helpers (kotlin.collections), under
 * the short name the code uses.
 */
package collections

object CollectionUtils {
    @JvmStatic fun <T> addAll(target: MutableCollection<in T>, elements: Iterable<T>): Boolean = target.addAll(elements)
    @JvmStatic fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
    @JvmStatic fun <T> first(iterable: Iterable<T>): T = iterable.first()
    @JvmStatic fun <T> firstOrNull(iterable: Iterable<T>): T? = iterable.firstOrNull()
    @JvmStatic fun <T> plus(set: Set<T>, elements: Iterable<T>): Set<T> = set + elements
    /** The index in the underlying list of element [index] of a reversed view of [list]. */
    @JvmStatic fun reverseElementIndex(list: List<*>, index: Int): Int {
        if (index !in 0..list.size - 1) throw IndexOutOfBoundsException("Element index $index must be in range [0..${list.size - 1}].")
        return list.size - 1 - index
    }
    // The ticket view sorts a purchased item's properties with this
    @JvmStatic fun <T> sortedWith(iterable: Iterable<T>, comparator: Comparator<in T>): List<T> = iterable.sortedWith(comparator)
}
