package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import nu.veldezo.event_core.data.model.PoiCache

/** The points of interest of each race (table `poi_cache`). Room's implementation is written by hand: PoiDao_Impl. */
@Dao
interface PoiDao {
    @Query("SELECT * FROM poi_cache WHERE raceId = :raceId AND eventId = :eventId")
    fun getPoiCacheByRaceFlow(raceId: Long, eventId: Long): Flow<PoiCache?>

    @Query("SELECT * FROM poi_cache WHERE raceId = :raceId AND eventId = :eventId")
    suspend fun getPoiCacheByRaceAsync(raceId: Long, eventId: Long): PoiCache?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cache: PoiCache)

    @Query("DELETE FROM poi_cache")
    suspend fun deleteAllAsync()
}
