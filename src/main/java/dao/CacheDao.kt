package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import nu.veldezo.event_core.data.model.EventsOverview

/**
 * The cached overview of events (table `events_overview`, one row). Room's implementation is
 * written by hand: CacheDao_Impl.
 */
@Dao
interface CacheDao {
    @Query("SELECT * FROM events_overview LIMIT 1")
    fun observeOverview(): Flow<EventsOverview?>

    @Query("DELETE FROM events_overview")
    suspend fun deleteOverview()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOverview(overview: EventsOverview)

    /** Replaces the stored overview with [overview]. */
    @Transaction
    suspend fun replaceAllEvent(overview: EventsOverview) {
        deleteOverview()
        insertOverview(overview)
    }
}
