package app.sync

import app.api.NotificationApi
import app.database.NotificationsCacheDao

class NotificationRepository(
    private val notificationApi: NotificationApi,
    private val notificationsCacheDao: NotificationsCacheDao,
) {
    /**
     * Removes every cached notification row; the api is not called.
     */
    suspend fun clearNotificationsCache() = notificationsCacheDao.deleteAll()
}
