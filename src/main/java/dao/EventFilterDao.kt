package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.display.EventFilter

/** The saved filter of the events list (table `event_filter`, one row). Room's implementation is written by hand: EventFilterDao_Impl. */
@Dao
interface EventFilterDao {
    @Query("SELECT * FROM event_filter LIMIT 1")
    fun observeFilter(): LiveData<EventFilter?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveFilter(filter: EventFilter)
}
