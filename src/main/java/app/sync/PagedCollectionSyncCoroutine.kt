/*
 * Loads the current event's notifications page from the API, caches its items locally, then
 * returns the whole page.
 */
package app.sync

import app.config.ThemeColors
import app.display.NotificationsCache

class PagedCollectionSyncCoroutine(
    private val repository: NotificationRepository,
) {

    suspend fun invokeSuspend(): Any {
        val pagedCollection = repository.notificationApi.getNotificationsPage(ThemeColors.eventId())
        // The cache row pairs the event id with just this page's items.
        val cache = NotificationsCache(ThemeColors.eventId(), pagedCollection.items)
        repository.notificationsCacheDao.insert(cache)
        return pagedCollection
    }

    // The notifications view model builds it with a (null) continuation
    constructor(repository: NotificationRepository, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(repository)
}
