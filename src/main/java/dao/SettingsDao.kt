package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.display.EventSettingsData

/**
 * The settings of an event kept without a profile (table `anonymous_settings`). Room's
 * implementation is written by hand: SettingsDao_Impl.
 */
@Dao
interface SettingsDao {
    @Query("SELECT * FROM anonymous_settings WHERE eventId = :eventId")
    suspend fun getForEvent(eventId: Long): EventSettingsData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(settings: EventSettingsData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(settings: EventSettingsData)

    @Query("DELETE FROM anonymous_settings")
    suspend fun deleteAll()

    // For the settings screen (SettingsViewModel)
    @Query("SELECT * FROM anonymous_settings WHERE eventId = :eventId")
    fun observeAnonymousSettings(eventId: Long): androidx.lifecycle.LiveData<EventSettingsData?>
}
