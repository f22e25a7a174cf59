/*
 * Loads notifications from the API for the given id without caching them.
 */
package app.sync

class FetchByIdCoroutine(
    private val repository: NotificationRepository,
    private val id: Long,
) {

    suspend fun invokeSuspend() =
        repository.notificationApi.getNotifications(id)
}
