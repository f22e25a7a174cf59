/*
 * Holds a start time, an optional end, and whether the range came from a preset.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class DateRange(
    val start: ZonedDateTime,
    val end: ZonedDateTime? = null,
    val isPreset: Boolean = false,
)
