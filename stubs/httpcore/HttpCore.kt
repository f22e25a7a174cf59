// Stand-in for the HTTP client library's header/parameter/method types (ktor-http internals
// under short names), with only what app.program.ui.MultiActionLambda calls on them.
package httpcore

/** The request method (HttpMethod). */
enum class RequestMethod { GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS }

/** Content types (ContentType.Application). */
object MediaTypes {
    const val JSON = "application/json"
}

/** A case-insensitive multi-valued header map (HeadersBuilder). */
class HeaderValues {
    val values = LinkedHashMap<String, MutableList<String>>()

    private fun key(name: String) = values.keys.firstOrNull { it.equals(name, ignoreCase = true) } ?: name

    fun append(name: String, value: String) {
        values.getOrPut(key(name)) { mutableListOf() }.add(value)
    }

    fun appendAll(other: HeaderValues) {
        for ((name, list) in other.values) list.forEach { append(name, it) }
    }

    operator fun get(name: String): String? = values[key(name)]?.firstOrNull()

    fun getAll(name: String): List<String>? = values[key(name)]
}

/** Immutable parameter values (ParametersImpl); the Int is the generated default-argument mask. */
class ParameterValues(values: Map<*, List<String>>, @Suppress("UNUSED_PARAMETER") mask: Int = 0) {
    val values: Map<String, List<String>> = values.entries.associate { it.key.toString() to it.value }
}

/** The mutable URL parameters (ParametersBuilder). */
class ParameterBuilder {
    val values = LinkedHashMap<String, MutableList<String>>()

    fun append(name: String, value: String) {
        values.getOrPut(name) { mutableListOf() }.add(value)
    }
}
