package app.result

import app.api.dataOrNull as apiDataOrNull
import logging.AppLogger
import network.Resource
import nu.veldezo.shared.data.network.Status

/** The result of an API call as the repositories hand it back (network.Resource). */
typealias ApiResponse<T> = Resource<T>

/** Logs the error of a failed call; a successful result is passed over. */
fun logError(result: Resource<*>?) {
    if (result != null && result.status == Status.ERROR) {
        AppLogger.logErrorMessage("API call failed: %s", result.error ?: result.message)
    }
}

/** The value of a successful call, or null (the error is surfaced as app.api's dataOrNull does). */
fun <T> dataOrNull(result: Resource<T>): T? = result.apiDataOrNull()

/** [dataOrNull] as an extension, for `result.dataOrNull<Profile>()`. */
@JvmName("dataOrNullOf")
fun <T> Resource<T>.dataOrNull(): T? = apiDataOrNull()
