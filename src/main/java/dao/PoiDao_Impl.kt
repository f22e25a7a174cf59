/*
 * Caches POI lists for each race and event in poi_cache, with the pois column holding the list as
 * JSON text. The flow and the suspend lookup run the same query, keyed by raceId and eventId.
 */
package dao

import androidx.room.RoomDatabase
import dao.JsonRow.Kind.INTEGER
import dao.JsonRow.Kind.JSON
import kotlinx.coroutines.flow.Flow
import nu.veldezo.event_core.data.model.PoiCache

/**
 * Room's implementation of [PoiDao], written by hand as the annotation processor would generate it
 * (no processor runs in this build), on the served Room 2.6 runtime.
 */
class PoiDao_Impl(private val __db: RoomDatabase) : PoiDao {

    private val __row = JsonRow(PoiCache::class.java, listOf("eventId" to INTEGER, "raceId" to INTEGER, "pois" to JSON))

    private val __insertionAdapterOfPoiCache = RoomCalls.replaceAdapter(__db, "poi_cache", __row)

    /**
     * Arguments bind raceId first and eventId second, in the same order as the placeholders.
     */
    override fun getPoiCacheByRaceFlow(raceId: Long, eventId: Long): Flow<PoiCache?> =
        RoomCalls.flow(__db, arrayOf("poi_cache"), "SELECT * FROM poi_cache WHERE raceId = ? AND eventId = ?", raceId, eventId) {
            // Only the first matching row is read, and no row gives null.
            if (it.moveToFirst()) __row.read(it) else null
        }

    override suspend fun getPoiCacheByRaceAsync(raceId: Long, eventId: Long): PoiCache? =
        RoomCalls.read(__db, "SELECT * FROM poi_cache WHERE raceId = ? AND eventId = ?", raceId, eventId) {
            if (it.moveToFirst()) __row.read(it) else null
        }

    /**
     * A cache with the same key replaces the stored one through the replace adapter.
     */
    override suspend fun insert(cache: PoiCache) = RoomCalls.write(__db) { __insertionAdapterOfPoiCache.insert(cache) }

    override suspend fun deleteAllAsync() = RoomCalls.execute(__db, "DELETE FROM poi_cache")
}
