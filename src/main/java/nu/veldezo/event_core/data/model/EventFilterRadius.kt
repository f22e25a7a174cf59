/*
 * Holds a search circle as a coordinate list and an integer distance, decoded by Moshi.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventFilterRadius(
    val coordinates: List<Double>,
    val distance: Int
)
