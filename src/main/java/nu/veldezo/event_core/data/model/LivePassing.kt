/*
 * Holds one decoded passing record: who passed, when, at which timing loop and race, with lap,
 * distance, speed and an optional delay.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.Duration
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class LivePassing(
  val id: Int,
  val participant: Participant,
  val passing_time: ZonedDateTime,
  val speed: Double,
  val timeline: TimingLoop,
  val timeline_name: String?,
  val race_id: Int,
  val distance_from_start: Double,
  val lap: Int,
  val delayed_time: Duration?,
)
