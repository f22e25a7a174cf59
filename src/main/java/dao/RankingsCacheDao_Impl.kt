/*
 * Stores cached ranking pages keyed by event and ranking, with the rankings column kept as JSON
 * text. A save is a delete followed by an insert through the same REPLACE adapter, inside one
 * RoomCalls.write transaction. Reads, whether one-off or as LiveData over rankings_cache, take the
 * first matching row or null.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.display.RankingsCache
import dao.JsonRow.Kind.INTEGER
import dao.JsonRow.Kind.JSON

/**
 * Room's implementation of [RankingsCacheDao], written by hand as the annotation processor would generate it
 * (no processor runs in this build), on the served Room 2.6 runtime.
 */
class RankingsCacheDao_Impl(private val __db: RoomDatabase) : RankingsCacheDao {

    private val __row = JsonRow(RankingsCache::class.java, listOf("eventId" to INTEGER, "rankingId" to INTEGER, "rankings" to JSON))

    private val __insertionAdapterOfRankingsCache = RoomCalls.replaceAdapter(__db, "rankings_cache", __row)

    /**
     * The delete removes every row of this event and ranking pair, whatever the table's key is,
     * and the insert then adds the one new row. If the insert throws, endTransaction rolls the
     * delete back too, so the old page stays.
     */
    override suspend fun deleteAndSaveAsync(cache: RankingsCache) = RoomCalls.write(__db) {
        __db.compileStatement("DELETE FROM rankings_cache WHERE eventId = ? AND rankingId = ?").apply {
            bindLong(1, cache.eventId)
            bindLong(2, cache.rankingId)
        }.use { it.executeUpdateDelete() }
        __insertionAdapterOfRankingsCache.insert(cache)
    }

    override suspend fun deleteAll() = RoomCalls.execute(__db, "DELETE FROM rankings_cache")

    override fun observe(eventId: Long, rankingId: Long): LiveData<RankingsCache?> =
        RoomCalls.liveData(__db, arrayOf("rankings_cache"), "SELECT * FROM rankings_cache WHERE eventId = ? AND rankingId = ?", eventId, rankingId) {
            if (it.moveToFirst()) __row.read(it) else null
        }

    override suspend fun get(eventId: Long, rankingId: Long): RankingsCache? =
        RoomCalls.read(__db, "SELECT * FROM rankings_cache WHERE eventId = ? AND rankingId = ?", eventId, rankingId) {
            if (it.moveToFirst()) __row.read(it) else null
        }
}
