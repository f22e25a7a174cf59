package dao

import androidx.room.Dao
import androidx.room.Query

/** The cached notifications of each event (table `notifications_cache`). Room's implementation is written by hand: NotificationDao_Impl. */
@Dao
interface NotificationDao {
    @Query("DELETE FROM notifications_cache")
    suspend fun deleteAll()
}
