// Stand-in for the HTTP client library's StringValues helpers (appendAll; ktor-utils internal).
package stringvalues

import httpcore.ParameterBuilder
import httpcore.ParameterValues

object StringValuesSupport {
    /** Adds every value of [values] to [builder]. */
    @JvmStatic
    fun appendAll(builder: ParameterBuilder, values: ParameterValues): ParameterBuilder {
        for ((name, list) in values.values) list.forEach { builder.append(name, it) }
        return builder
    }
}
