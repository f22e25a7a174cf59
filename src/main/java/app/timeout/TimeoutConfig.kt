package app.timeout

import app.request.RequestData
import java.net.SocketTimeoutException

/** A request's timeouts in milliseconds (null = not set). */
class TimeoutConfig(
    @JvmField val requestTimeoutMillis: Long?,
    @JvmField val connectTimeoutMillis: Long?,
    @JvmField val socketTimeoutMillis: Long?,
)

object TimeoutErrors {
    /** A socket timeout that names the request's URL and its socket timeout ("unknown" when none). */
    @JvmStatic
    fun socketTimeoutException(request: RequestData, cause: Throwable?): Throwable {
        val millis: Any = (request.timeoutConfig() as TimeoutConfig?)?.socketTimeoutMillis ?: "unknown"
        val e = SocketTimeoutException("Socket timeout has expired [url=${request.url}, socket_timeout=$millis] ms")
        if (cause != null) e.initCause(cause)
        return e
    }
}
