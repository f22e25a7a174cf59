package network

import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status

/**
 * Result of a network call with its status, data and error.
 */
data class Resource<out T>(val status: Status, val data: T?, val error: NetworkError?, val message: String? = null)
