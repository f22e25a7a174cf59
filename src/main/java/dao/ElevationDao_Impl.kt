package dao

import androidx.room.RoomDatabase
import app.display.RaceElevationCache
import dao.JsonRow.Kind.INTEGER
import dao.JsonRow.Kind.JSON

/**
 * Room's implementation of [ElevationDao], written by hand as the annotation processor would
 * generate it (no processor runs in this build), on the served Room 2.6 runtime.
 */
class ElevationDao_Impl(private val __db: RoomDatabase) : ElevationDao {

    private val __row = JsonRow(
        RaceElevationCache::class.java,
        listOf("raceId" to INTEGER, "elevationData" to JSON, "timestamp" to INTEGER),
    )

    private val __insertionAdapterOfRaceElevationCache = RoomCalls.replaceAdapter(__db, "race_elevation", __row)

    override suspend fun insert(cache: RaceElevationCache) = RoomCalls.write(__db) { __insertionAdapterOfRaceElevationCache.insert(cache) }

    override suspend fun getByRaceId(raceId: Long): RaceElevationCache? =
        RoomCalls.read(__db, "SELECT * FROM race_elevation WHERE raceId = ?", raceId) { if (it.moveToFirst()) __row.read(it) else null }
}
