package app.sync

class FetchByIdCoroutine(
    private val repository: NotificationRepository,
    private val id: String,
) {

    /**
     * Fetches notifications from the API only; the result is not stored locally.
     */
    suspend fun invokeSuspend() =
        repository.notificationApi.getNotifications(id)
}
