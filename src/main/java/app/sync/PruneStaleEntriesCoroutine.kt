/*
 * Asks the notification API to clear its notifications cache for the current event.
 */
package app.sync

import app.config.ThemeColors

class PruneStaleEntriesCoroutine(
    private val repository: NotificationRepository,
) {

    suspend fun invokeSuspend() =
        repository.notificationApi.clearNotificationsCache(ThemeColors.eventId())
}
