/*
 * Stores and edits a timetable together with its time slots, taking both from one ShowRecord. The
 * protected single-row insert, update and delete calls and the slot query are building blocks that
 * the two open methods combine. The upsert matches stored slots to the record's slots by uuid, so
 * the record's slot list decides the final set of stored slots.
 */
package app.chat.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.model.TimeSlotEntity
import app.model.Timetable
import relation.ShowRecord

@Dao
abstract class TimetableFullDao {
    @Insert
    protected abstract fun saveTimetable(timetable: Timetable)

    @Delete
    protected abstract fun deleteTimetable(timetable: Timetable)

    @Update
    protected abstract fun updateTimetable(timetable: Timetable)

    @Insert
    protected abstract fun saveTimeSlot(timeSlot: TimeSlotEntity)

    @Delete
    protected abstract fun deleteTimeSlot(timeSlot: TimeSlotEntity)

    @Update
    protected abstract fun updateTimeSlot(timeSlot: TimeSlotEntity)

    @Transaction
    @Query("SELECT * FROM timetable_time_slot WHERE timetableUuid = :timetableUuid")
    protected abstract fun loadTimeSlots(timetableUuid: String?): List<TimeSlotEntity>

    /** The timetables linked to chat messages [chatMessageUuids] with their slots; emits again when the three tables change. */
    abstract fun observeByChatMessageUuids(chatMessageUuids: List<String>): androidx.lifecycle.LiveData<*>

    // A countdown clock's message linked to its stored timetable
    @Insert
    abstract fun saveChatMessageLink(link: app.model.ChatMessageTimetableLink)

    /**
     * Inserts the timetable row, then each slot; with Room's default abort strategy, an existing
     * key makes the insert throw.
     */
    open fun saveTimetableFull(timetableFull: ShowRecord) {
        saveTimetable(timetableFull.timetable)
        timetableFull.timeSlots.forEach(::saveTimeSlot)
    }

    open fun upsertTimetableFull(timetableFull: ShowRecord) {
        // Room's update only changes a row whose key already exists and never inserts one.
        updateTimetable(timetableFull.timetable)

        // Keyed by uuid; each matched slot is removed, so leftovers are the stale ones. Example:
        // stored A and B, record B and C gives C inserted, B updated, A deleted.
        val existingTimeSlots = loadTimeSlots(timetableFull.timetable.uuid).associateBy { it.uuid }.toMutableMap()
        timetableFull.timeSlots.forEach { updatedTimeSlot ->
            if (!existingTimeSlots.contains(updatedTimeSlot.uuid)) {
                saveTimeSlot(updatedTimeSlot)
            } else {
                updateTimeSlot(updatedTimeSlot)
                existingTimeSlots.remove(updatedTimeSlot.uuid)
            }
        }

        // stored slots that are no longer part of the timetable are removed
        if (existingTimeSlots.isNotEmpty()) {
            existingTimeSlots.values.forEach { deleteTimeSlot(it) }
        }
    }
}
