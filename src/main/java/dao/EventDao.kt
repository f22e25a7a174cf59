/*
 * Declares the reads and writes on the `event` table: observe or fetch one event by id, store
 * events with replace-on-conflict, and delete by id.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Event

/** The stored events (table `event`). Room's implementation is written by hand: EventDao_Impl. */
@Dao
interface EventDao {
    /**
     * Same query as getEventById, but the LiveData runs it again whenever the `event` table
     * changes.
     */
    @Query("SELECT * FROM event WHERE id = :id")
    fun observeEventById(id: Long): LiveData<Event?>

    @Query("SELECT * FROM event WHERE id = :id")
    suspend fun getEventById(id: Long): Event?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvents(events: List<Event>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvent(event: Event)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(event: Event)

    @Query("DELETE FROM event WHERE id = :id")
    suspend fun deleteEventById(id: Long)
}
