package app.network

import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status

/**
 * Outcome of one SportID call: the status, the typed data on success and the error otherwise.
 */
class SportIdResult<T>(
    val status: Status,
    val data: T?,
    val error: NetworkError?,
)

/**
 * The data of a result, or null when the call failed.
 */
val <T> SportIdResult<T>.data: T?
    get() = this.data
