package dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.display.EventFilter
import dao.JsonRow.Kind.BOOLEAN
import dao.JsonRow.Kind.INTEGER
import dao.JsonRow.Kind.JSON
import dao.JsonRow.Kind.TEXT

/**
 * Room's implementation of [EventFilterDao], written by hand as the annotation processor would
 * generate it (no processor runs in this build), on the served Room 2.6 runtime.
 */
class EventFilterDao_Impl(private val __db: RoomDatabase) : EventFilterDao {

    private val __row = JsonRow(
        EventFilter::class.java,
        listOf(
            "id" to INTEGER, "query" to TEXT, "sport" to JSON, "date" to JSON, "date_after:dateAfter" to JSON,
            "country" to JSON, "distance" to JSON, "state" to JSON, "radius" to JSON, "sort_by:sortBy" to JSON,
            "sort_desc:sortDesc" to BOOLEAN,
        ),
    )

    private val __insertionAdapterOfEventFilter = RoomCalls.replaceAdapter(__db, "event_filter", __row)

    override fun observeFilter(): LiveData<EventFilter?> =
        RoomCalls.liveData(__db, arrayOf("event_filter"), "SELECT * FROM event_filter LIMIT 1") {
            if (it.moveToFirst()) __row.read(it) else null
        }

    override suspend fun saveFilter(filter: EventFilter) = RoomCalls.write(__db) { __insertionAdapterOfEventFilter.insert(filter) }
}
