/* Stand-in name: Ktor's SocketTimeoutException(request, cause) factory (a served library) under the short name app/weather/ChannelReadBlock calls. */
package timeout

import io.ktor.client.request.HttpRequestData

fun socketTimeoutException(request: HttpRequestData, cause: Throwable?): java.net.SocketTimeoutException =
    io.ktor.client.plugins.SocketTimeoutException(request, cause)
