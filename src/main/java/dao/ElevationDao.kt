package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.display.RaceElevationCache

/** The elevation profiles of races kept on the device (table `race_elevation`). Room's implementation is written by hand: ElevationDao_Impl. */
@Dao
interface ElevationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cache: RaceElevationCache)

    @Query("SELECT * FROM race_elevation WHERE raceId = :raceId")
    suspend fun getByRaceId(raceId: Long): RaceElevationCache?
}
