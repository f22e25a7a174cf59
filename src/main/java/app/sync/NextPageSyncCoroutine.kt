package app.sync

import kotlin.coroutines.Continuation

/** Loads the notifications page behind a next-page link (not stored: the list appends it). */
class NextPageSyncCoroutine(
    private val repository: NotificationRepository,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) {
    suspend fun invokeSuspend(): Any = repository.notificationApi.getNotificationsPage(url)
}
