package app.sync

import app.api.NotificationApi
import app.api.safeApiCall
import dao.NotificationDao as NotificationsCacheDao
import network.Resource

class NotificationRepository(
    val notificationApi: NotificationApi,
    val notificationsCacheDao: NotificationsCacheDao,
) {
    /**
     * Removes every cached notification row; the api is not called.
     */
    suspend fun clearNotificationsCache() = notificationsCacheDao.deleteAll()

    // P2
    /** Marks the current event's notifications up to [cutoffTime] as read on the server. */
    suspend fun deleteOlderThan(cutoffTime: Long): Resource<Unit> =
        safeApiCall { DeleteOlderThanCoroutine(this, cutoffTime).invokeSuspend() }
}
