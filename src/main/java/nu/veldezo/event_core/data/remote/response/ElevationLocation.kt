/*
 * Holds the lat and lng coordinates nested inside each ElevationData.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ElevationLocation(
    val lat: Double,
    val lng: Double
)
