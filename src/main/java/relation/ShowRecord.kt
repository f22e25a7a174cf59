package relation

import app.model.TimeSlotEntity
import app.model.Timetable

/** A timetable with its time slots, as the DAO loads and stores them together. */
class ShowRecord {
    lateinit var timetable: Timetable
    var timeSlots: List<TimeSlotEntity> = ArrayList()

    // The timetable under the name the countdown rows read it by
    val show: Timetable get() = timetable

    /** The slots as the loader hands them over (rows of timetable_time_slot). */
    var entries: List<Any>
        get() = timeSlots
        set(value) { timeSlots = value.filterIsInstance<TimeSlotEntity>() }
}
