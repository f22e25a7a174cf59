package app.model

import java.util.Date

/** One slot of a timetable (table timetable_time_slot). */
data class TimeSlotEntity(
    @JvmField val uuid: String?,
    @JvmField val timetableUuid: String?,
    @JvmField val beginTime: Date?,
    @JvmField val endTime: Date?,
    @JvmField val name: String?,
    @JvmField val description: String?,
    @JvmField val countdownTo: Boolean,
    @JvmField val sortOrder: Int,
)
