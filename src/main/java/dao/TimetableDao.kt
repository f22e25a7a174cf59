package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.display.TimetableCache

/** The cached timetable (table `timetable_cache`, keyed by its raceId column). Room's implementation is written by hand: TimetableDao_Impl. */
@Dao
interface TimetableDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cache: TimetableCache)

    @Query("SELECT * FROM timetable_cache WHERE raceId = :raceId")
    fun observe(raceId: Long): LiveData<TimetableCache?>
}
