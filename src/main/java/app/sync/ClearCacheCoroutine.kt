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

    // The notifications view model builds it with a (null) continuation
    constructor(repository: NotificationRepository, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(repository)
}
