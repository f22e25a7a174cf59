package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.display.RankingsCache

/** The cached ranking pages (table `rankings_cache`). Room's implementation is written by hand: RankingsCacheDao_Impl. */
@Dao
interface RankingsCacheDao {
    /** Replaces the cached page of the same event and ranking with [cache]. */
    @Transaction
    suspend fun deleteAndSaveAsync(cache: RankingsCache)

    @Query("DELETE FROM rankings_cache")
    suspend fun deleteAll()

    @Query("SELECT * FROM rankings_cache WHERE eventId = :eventId AND rankingId = :rankingId")
    fun observe(eventId: Long, rankingId: Long): LiveData<RankingsCache?>

    @Query("SELECT * FROM rankings_cache WHERE eventId = :eventId AND rankingId = :rankingId")
    suspend fun get(eventId: Long, rankingId: Long): RankingsCache?
}
