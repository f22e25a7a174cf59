package app.collectionsx

/** A collection's size when it has one, else [default] (for sizing a list made from an iterable). */
object CollectionSizes {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

/** The element at [index] of a list, or null when out of range. */
object ListAccess {
    @JvmStatic
    fun getOrNull(items: List<*>, index: Int): Any? = if (index >= 0 && index < items.size) items[index] else null
}

/** The shared empty list. */
object EmptyListValue {
    @JvmField
    val INSTANCE: List<Any?> = emptyList()
}
