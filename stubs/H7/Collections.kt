/* Stand-in name: a collections helper under the short name app.dispatch6.ActionHolder calls: E = a read-only copy of a map. */
package H7

object f_2 {
    @JvmStatic
    fun E(map: Map<Any?, Any?>): Map<Any?, Any?> = java.util.Collections.unmodifiableMap(LinkedHashMap(map))
}
