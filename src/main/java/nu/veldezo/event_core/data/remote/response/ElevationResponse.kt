/*
 * Wraps a message, a count and a list of ElevationData entries.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ElevationResponse(
    val message: String,
    val count: Int,
    val data: List<ElevationData>
)
