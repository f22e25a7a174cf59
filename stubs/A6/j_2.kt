/*
 * Stand-in: A6.j_2 = Compose's typeface request cache as app/close/misc/DispatchLambda (kind 6)
 * updates it: a = its lock, b = the cached results (the served androidx.collection LruCache).
 */
package A6

class j_2 {
    @JvmField val a: Any = i9.e_2()
    @JvmField val b: Any = androidx.collection.LruCache<Any, Any>(16)
}
