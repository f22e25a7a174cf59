package network

import com.squareup.moshi.Moshi
import json.JsonProvider
import nu.veldezo.shared.data.model.NetworkError

/**
 * The network error for a failed call that has no readable error body: its HTTP status, or one of
 * the app's own codes (-1 any failure, -2 timeout, -3 unreadable JSON, 0 unknown host).
 */
object NetworkErrors {
    /** Reads error bodies. */
    val moshi: Moshi get() = JsonProvider.moshi

    fun fromCode(code: Int): NetworkError = NetworkError(null, status = code)
}
