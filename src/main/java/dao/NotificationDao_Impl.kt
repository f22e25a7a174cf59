package dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.display.NotificationsCache
import dao.JsonRow.Kind.INTEGER
import dao.JsonRow.Kind.JSON

/**
 * Room's implementation of [NotificationDao], written by hand as the annotation processor would
 * generate it (no processor runs in this build), on the served Room 2.6 runtime.
 */
class NotificationDao_Impl(private val __db: RoomDatabase) : NotificationDao {
    override suspend fun deleteAll() = RoomCalls.execute(__db, "DELETE FROM notifications_cache")

    private val __row = JsonRow(NotificationsCache::class.java, listOf("eventId" to INTEGER, "notifications" to JSON))

    override fun findByEventId(eventId: Long): LiveData<NotificationsCache?> =
        RoomCalls.liveData(__db, arrayOf("notifications_cache"), "SELECT * FROM notifications_cache WHERE eventId = ?", eventId) {
            if (it.moveToFirst()) __row.read(it) else null
        }

    private val __insertionAdapterOfNotificationsCache = RoomCalls.replaceAdapter(__db, "notifications_cache", __row)

    override suspend fun insert(cache: NotificationsCache) = RoomCalls.write(__db) { __insertionAdapterOfNotificationsCache.insert(cache) }
}
