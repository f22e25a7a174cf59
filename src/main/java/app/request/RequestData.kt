package app.request

/** An HTTP request as sent: its URL and the timeout configuration it carries (null when none). */
class RequestData(@JvmField val url: String, private val timeout: Any?) {
    fun timeoutConfig(): Any? = timeout
}
