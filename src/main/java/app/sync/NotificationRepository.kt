package app.sync

import app.api.NotificationApi
import app.api.safeApiCall
import dao.NotificationDao as NotificationsCacheDao
import network.Resource
import nu.veldezo.event_core.data.model.NotificationsUnread

class NotificationRepository(
    val notificationApi: NotificationApi,
    val notificationsCacheDao: NotificationsCacheDao,
) {
    /**
     * Removes every cached notification row; the api is not called.
     */
    suspend fun clearNotificationsCache() = notificationsCacheDao.deleteAll()

    /** Marks the current event's notifications up to [cutoffTime] as read on the server. */
    suspend fun deleteOlderThan(cutoffTime: Long): Resource<Unit> =
        safeApiCall { DeleteOlderThanCoroutine(this, cutoffTime).invokeSuspend() }

    /** The cached notifications of each event. */
    val dao: NotificationsCacheDao get() = notificationsCacheDao

    /** Loads the current event's unread count. */
    suspend fun refreshUnreadCount(): NotificationsUnread = notificationApi.getUnreadNotifications(eventId())
    /** The current event's unread count as a call result (the timeline's unread collector). */
    suspend fun unreadCount(): Resource<NotificationsUnread> = safeApiCall { refreshUnreadCount() }
}
