/*
 * Holds one GPS position sample for a participant: coordinates, speed, time and distance from the
 * start, serialized by Moshi through a generated adapter.
 */
package nu.veldezo.event_core.data.db.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Participant

@JsonClass(generateAdapter = true)
data class GpsPingEntity(
    val id: Long,
    val userId: String,
    val participant: Participant,
    val latitude: Double,
    val longitude: Double,
    val speed: Float,
    val timestamp: ZonedDateTime,
    val distanceFromStart: Double,
)
