package app.api

import app.network.retry.NetworkErrorHandler
import com.squareup.moshi.JsonDataException
import json.JsonProvider
import logging.AppLogger
import network.Resource
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs one API call and wraps its outcome: SUCCESS with the call's value, or ERROR with the
 * backend's error (its error body when it sends one, else its status code). The same rules as
 * app.util4's safeCallResource: a timeout is code -2, an unknown host 0, unreadable JSON -3, any
 * other failure -1; another IOException gives an ERROR without an error.
 */
suspend fun <T> safeApiCall(block: suspend () -> T): Resource<T> {
    return try {
        Resource(Status.SUCCESS, block(), null)
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still stops instead of being reported as an
        // error.
        if (e is CancellationException) throw e

        AppLogger.log(e)

        val networkError: NetworkError? = when (e) {
            is HttpException -> {
                val response = e.response()
                val parsed = response?.let { android.support.v4.media.session.b_2.E(it, JsonProvider.moshi) }
                // The parsed error body is preferred; it takes the HTTP status when it has none.
                if (parsed != null) {
                    if (parsed.status == 0) parsed.copy(status = e.code()) else parsed
                } else {
                    NetworkError(e.message(), status = e.code())
                }
            }

            is SocketTimeoutException -> NetworkError(e.message, status = -2)
            is UnknownHostException -> NetworkError(e.message, status = 0)
            is JsonDataException -> NetworkError(e.message, status = -3)
            is IOException -> null
            else -> NetworkError(e.message, status = -1)
        }

        Resource(Status.ERROR, null, networkError)
    }
}

/**
 * The value of a successful call, or null; an ERROR that carries an error is handed to the
 * network error handler (which the main screen shows) first.
 */
fun <T> Resource<T>.dataOrNull(): T? {
    return when (status) {
        Status.SUCCESS -> data
        Status.ERROR -> {
            error?.let { NetworkErrorHandler.handleError(it) }
            null
        }
    }
}

/** The value of a successful call or null, with its error surfaced as [dataOrNull] does. */
fun <T> Resource<T>.unwrap(): T? = dataOrNull()

/** [unwrap] in call form: `unwrap(safeApiCall { ... })`. */
@JvmName("unwrapResource")
fun <T> unwrap(resource: Resource<T>): T? = resource.dataOrNull()
