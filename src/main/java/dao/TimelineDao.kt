package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.lifecycle.LiveData
import nu.veldezo.event_core.data.model.Timeline

/** The cached timeline of the event (table `timeline`, one row). Room's implementation is written by hand: TimelineDao_Impl. */
@Dao
interface TimelineDao {
    @Query("SELECT * FROM timeline LIMIT 1")
    fun observe(): LiveData<Timeline?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(timeline: Timeline)

    @Query("DELETE FROM timeline")
    suspend fun clear()
}
