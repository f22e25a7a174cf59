package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.lifecycle.LiveData
import androidx.room.Query
import app.display.NotificationsCache

/** The cached notifications of each event (table `notifications_cache`). Room's implementation is written by hand: NotificationDao_Impl. */
@Dao
interface NotificationDao {
    @Query("DELETE FROM notifications_cache")
    suspend fun deleteAll()

    @Query("SELECT * FROM notifications_cache WHERE eventId = :eventId")
    fun findByEventId(eventId: Long): LiveData<NotificationsCache?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cache: NotificationsCache)
}
