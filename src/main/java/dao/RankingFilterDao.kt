/*
 * Declares how ranking filters are read and written: a LiveData watch keyed by ranking alone, a
 * one-off lookup by ranking and event together, and replace-on-conflict inserts for a list or a
 * single filter.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.RankingFilter

/** The filters of each ranking (table `ranking_filter`). Room's implementation is written by hand: RankingFilterDao_Impl. */
@Dao
interface RankingFilterDao {
    /**
     * This filters on rankingId alone, so rows of several events can match while the result holds
     * one filter.
     */
    @Query("SELECT * FROM ranking_filter WHERE rankingId = :rankingId")
    fun observeByRankingId(rankingId: Long): LiveData<RankingFilter?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(filters: List<RankingFilter>)

    @Query("SELECT * FROM ranking_filter WHERE rankingId = :rankingId AND eventId = :eventId")
    suspend fun get(rankingId: Long, eventId: Long): RankingFilter?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(filter: RankingFilter)
}
