package nu.veldezo.event_core.data.model.supabase

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import nu.veldezo.event_core.data.model.Participant

import java.time.ZonedDateTime

/**
 * Gps ping entity that holds the gps location data.
 */

@JsonClass(generateAdapter = true)
data class GpsPingSupabase(
    val id: Long,
    @Json(name ="user_id")
    val userId: String,
    val participant: Participant,
    val latitude: Double,
    val longitude: Double,
    val speed: Float,
    val timestamp: ZonedDateTime,
    @Json(name="distance_from_start")
    val distanceFromStart: Double,
)
