package collectionutil

/** One-item collections. */
object SingleItems {
    /** The set holding just [item]. */
    @JvmStatic
    fun <T> of(item: T): Set<T> = setOf(item)
}
