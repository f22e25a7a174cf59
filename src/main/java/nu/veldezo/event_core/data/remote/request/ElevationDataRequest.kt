/*
 * Pairs a raceId with a list of Coordinate values for JSON.
 */
package nu.veldezo.event_core.data.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ElevationDataRequest(
    val raceId: Long,
    val coordinates: List<Coordinate>,
)
