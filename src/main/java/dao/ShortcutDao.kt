package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.display.ListShortcutsCache
import nu.veldezo.event_core.data.model.Shortcut

/**
 * The event's shortcuts (table `shortcuts`) and the cached shortcut list of each event (table
 * `list_shortcuts_cache`). Room's implementation is written by hand: ShortcutDao_Impl.
 */
@Dao
interface ShortcutDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(shortcut: Shortcut)

    @Query("SELECT * FROM list_shortcuts_cache WHERE eventId = :eventId")
    fun observeCache(eventId: Long): LiveData<ListShortcutsCache?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cache: ListShortcutsCache)
}
