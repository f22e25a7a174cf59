/*
 * Appends the next page of notifications. It requests the page named by next, stores its
 * pagination and puts its items after the current value. A null result changes nothing.
 */
package app.notifications

import api.request
import api.unwrap
import app.sync.NextPageSyncCoroutine
import nu.veldezo.shared.data.model.PagedCollection

suspend fun NotificationsViewModel.loadNextPage(next: String) {
    val collection = unwrap(request(NextPageSyncCoroutine(notificationsRepository, next, null))) as PagedCollection<*>?
    if (collection != null) {
        pagination = collection.pagination
        // orEmpty turns a null current value into an empty list, so the new items alone become the
        // list.
        val current = notifications.d() as List<Any?>?
        mutableNotifications.k(current.orEmpty() + collection.items)
    }
}
