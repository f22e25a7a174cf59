package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Ranking

/** The rankings of each race (table `ranking`). Room's implementation is written by hand: RankingsDao_Impl. */
@Dao
interface RankingsDao {
    @Query("DELETE FROM ranking WHERE race_id = :raceId")
    suspend fun deleteResultsAsync(raceId: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveRankingsAsync(rankings: List<Ranking>)

    @Query("DELETE FROM ranking")
    suspend fun deleteAll()

    @Query("SELECT * FROM ranking WHERE race_id = :raceId")
    suspend fun getByRace(raceId: Long): List<Ranking>
}
