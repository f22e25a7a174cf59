/*
 * Holds one timetable entry; its generated Moshi adapter requires title, subtitle and race_id
 * only.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class TimetableItem(
    val title: String,
    val subtitle: String,
    val time: ZonedDateTime?,
    val icon: Icon?,
    val race_id: Int
)
