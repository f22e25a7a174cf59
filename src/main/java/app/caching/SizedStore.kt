package app.caching

/** A store of at most [maxSize] entries that drops the least recently used one when full. */
class SizedStore(@JvmField val maxSize: Int) {
    private val map = object : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxSize
    }

    @Synchronized fun get(key: Any?): Any? = map[key]

    @Synchronized fun put(key: Any?, value: Any?): Any? = map.put(key, value)

    @Synchronized fun size(): Int = map.size
}
