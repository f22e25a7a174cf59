package app.sync

import app.config.ThemeColors
import app.notifications.UnreadBadge

class ClearCacheCoroutine(
    private val repository: NotificationRepository,
) {

    /**
     * The badge is zeroed only after the API call returns; if the call throws, the count stays as
     * it was.
     */
    suspend fun invokeSuspend() {
        repository.notificationApi.markAllNotificationsRead(ThemeColors.eventId())
        UnreadBadge.setCount(0)
    }
}
