/*
 * Wraps a list of T with a required message and an optional count that defaults to null.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupabaseResponse<T>(
    @Json(name = "data")
    val data: List<T>,
    val message: String,
    val count: Int? = null,
)
