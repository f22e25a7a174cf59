package app.model

import java.util.Date

/** One slot of a timetable (table timetable_time_slot). */
data class TimeSlotEntity(
    val uuid: String?,
    val timetableUuid: String?,
    val beginTime: Date?,
    val endTime: Date?,
    val name: String?,
    val description: String?,
    val countdownTo: Boolean,
    val sortOrder: Int,
)
