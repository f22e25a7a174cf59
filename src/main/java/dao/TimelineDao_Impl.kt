package dao

import androidx.room.RoomDatabase
import dao.JsonRow.Kind.INTEGER
import dao.JsonRow.Kind.JSON
import androidx.lifecycle.LiveData
import nu.veldezo.event_core.data.model.Timeline

/**
 * Room's implementation of [TimelineDao], written by hand as the annotation processor would generate it
 * (no processor runs in this build), on the served Room 2.6 runtime.
 */
class TimelineDao_Impl(private val __db: RoomDatabase) : TimelineDao {

    private val __row = JsonRow(
        Timeline::class.java,
        listOf("id" to INTEGER, "pagination" to JSON, "header" to JSON, "shortcuts" to JSON, "updates" to JSON),
    )

    private val __insertionAdapterOfTimeline = RoomCalls.replaceAdapter(__db, "timeline", __row)

    override fun observe(): LiveData<Timeline?> =
        RoomCalls.liveData(__db, arrayOf("timeline"), "SELECT * FROM timeline LIMIT 1") { if (it.moveToFirst()) __row.read(it) else null }

    override suspend fun insert(timeline: Timeline) = RoomCalls.write(__db) { __insertionAdapterOfTimeline.insert(timeline) }

    override suspend fun clear() = RoomCalls.execute(__db, "DELETE FROM timeline")
}
