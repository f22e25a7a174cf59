/*
 * Marks one notification read through the notification API for the current event, passing
 * cutoffTime as given.
 */
package app.sync

import app.config.ThemeColors

class DeleteOlderThanCoroutine(
    private val repository: NotificationRepository,
    private val cutoffTime: Long,
) {

    suspend fun invokeSuspend() {
        repository.notificationApi.markNotificationRead(cutoffTime, ThemeColors.eventId())
    }
}
