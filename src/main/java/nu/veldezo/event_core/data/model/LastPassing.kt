/*
 * Records a last timing passing, read from snake_case JSON keys; delayedTime may be null, while
 * distance and passing time are required.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Duration
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
public data class LastPassing(
    @Json(name = "distance_from_start") public val distanceFromStart: Double,
    @Json(name = "passing_time") public val passingTime: ZonedDateTime,
    @Json(name = "delayed_time") public val delayedTime: Duration?,
)
