/*
 * Pairs an elevation value with the location it belongs to.
 */
package nu.veldezo.event_core.data.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ElevationData(
    val elevation: Double,
    val location: ElevationLocation
)
