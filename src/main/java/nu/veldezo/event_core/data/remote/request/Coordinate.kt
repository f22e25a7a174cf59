/*
 * A latitude and longitude pair, written as an object with lat and lng keys.
 */
package nu.veldezo.event_core.data.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Coordinate(
    val lat: Double,
    val lng: Double,
)
