/*
 * Runs a suspending call and wraps the outcome in a Resource: the value on success, or an ERROR
 * whose NetworkError depends on the exception type. getDataOrNull unwraps it, passing any error to
 * NetworkErrorHandler.
 */
package app.util4

import android.support.v4.media.session.b_2
import app.logging.AppLogger
import app.network.retry.NetworkErrorHandler
import com.squareup.moshi.JsonDataException
import network.NetworkErrors
import network.Resource
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.NoWhenBranchMatchedException

suspend fun safeCallResource(block: suspend () -> Any?): Resource<Any?> {
    try {
        return Resource(Status.SUCCESS, block(), null)
    } catch (e: Exception) {
        // Rethrown so the coroutine still stops, instead of turning cancellation into an error
        // Resource.
        if (e is CancellationException) throw e

        AppLogger.log(e)

        // The timeout and unknown-host branches must come before IOException, since both are its
        // subclasses. Any other IOException has no NetworkError.
        val networkError: NetworkError? = when (e) {
            is HttpException -> {
                val response = e.response()
                if (response != null) {
                    // A null result here falls back to the HTTP status code.
                    b_2.E(response, NetworkErrors.moshi) ?: NetworkErrors.fromCode(e.code())
                } else {
                    NetworkErrors.fromCode(e.code())
                }
            }

            is SocketTimeoutException -> NetworkErrors.fromCode(-2)
            is UnknownHostException -> NetworkErrors.fromCode(0)
            is JsonDataException -> NetworkErrors.fromCode(-3)
            is IOException -> null
            else -> NetworkErrors.fromCode(-1)
        }

        return Resource(Status.ERROR, null, networkError)
    }
}

fun getDataOrNull(resource: Resource<Any?>): Any? {
    when (resource.status) {
        Status.SUCCESS -> return resource.data
        Status.ERROR -> {
            val error = resource.error
            if (error != null) {
                NetworkErrorHandler.handleError(error)
            }
            // An ERROR gives null whether or not it carried an error.
            return null
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

/** [getDataOrNull] in the extension form its edit-profile callers use. */
@JvmName("getDataOrNullOf")
fun Resource<Any?>.getDataOrNull(): Any? = getDataOrNull(this)
