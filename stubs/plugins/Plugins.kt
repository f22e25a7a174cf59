// Stand-in for the HTTP client library's plugin types (HttpClientPlugin, the plugins attribute
// key, HttpTimeout and its configuration), with only what app.program.ui.MultiActionLambda calls.
package plugins

import httpclient.ApiClient

/** A client plugin: prepares its configuration, then installs itself on a client. */
interface ClientPlugin {
    val key: String
    fun prepare(configure: (Any?) -> Any?): Any
    fun install(plugin: Any, client: ApiClient)
}

object PluginRegistry {
    /** The client attribute under which the installed plugins are kept. */
    const val PLUGINS_KEY = "ApplicationPluginRegistry"
}

/** The request timeout settings (HttpTimeoutCapabilityConfiguration). */
class TimeoutSettings {
    var requestTimeoutMillis: Long? = null

    companion object {
        /** A timeout must be positive. */
        @JvmStatic
        fun validate(timeoutMillis: Long): Long {
            require(timeoutMillis > 0) { "Only positive timeout values are allowed, for infinite timeout use HttpTimeout.INFINITE_TIMEOUT_MS" }
            return timeoutMillis
        }
    }
}

object TimeoutPlugin {
    const val key = "TimeoutPlugin"
}
