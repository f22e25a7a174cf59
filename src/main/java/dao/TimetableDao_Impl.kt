package dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.display.TimetableCache
import dao.JsonRow.Kind.INTEGER
import dao.JsonRow.Kind.JSON

/**
 * Room's implementation of [TimetableDao], written by hand as the annotation processor would
 * generate it (no processor runs in this build), on the served Room 2.6 runtime.
 */
class TimetableDao_Impl(private val __db: RoomDatabase) : TimetableDao {

    private val __row = JsonRow(TimetableCache::class.java, listOf("raceId" to INTEGER, "items" to JSON))

    private val __insertionAdapterOfTimetableCache = RoomCalls.replaceAdapter(__db, "timetable_cache", __row)

    override suspend fun insert(cache: TimetableCache) = RoomCalls.write(__db) { __insertionAdapterOfTimetableCache.insert(cache) }

    override fun observe(raceId: Long): LiveData<TimetableCache?> =
        RoomCalls.liveData(__db, arrayOf("timetable_cache"), "SELECT * FROM timetable_cache WHERE raceId = ?", raceId) {
            if (it.moveToFirst()) __row.read(it) else null
        }
}
