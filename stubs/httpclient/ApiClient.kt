// Stand-in for the HTTP client (HttpClient): its attributes and its plugin configurations.
package httpclient

import http.AttributeStore

class ApiClient {
    val attributes = Attributes()
    val config = Config()

    class Attributes {
        private val map = LinkedHashMap<Any, Any>()

        /** The value under [key], created by [create] on first use. */
        fun computeIfAbsent(key: Any, create: () -> Any): Any = map.getOrPut(key, create)
    }

    class Config {
        val pluginConfigs = LinkedHashMap<String, (Any?) -> Any?>()
    }
}
