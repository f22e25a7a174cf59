// Stand-in for the HTTP client library's attribute map (Attributes), as the plugin install reads it.
package http

class AttributeStore {
    private val map = LinkedHashMap<Any, Any>()

    fun put(key: Any, value: Any) {
        map[key] = value
    }

    operator fun get(key: Any): Any? = map[key]
}
