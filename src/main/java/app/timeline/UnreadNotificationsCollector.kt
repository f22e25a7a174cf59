/*
 * A coroutine block that asks the view model's notification repository for the unread count and
 * shows that count with Toaster.
 */
package app.timeline

import app.network.ApiCalls
import app.notifications.Toaster
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.NotificationsUnread

class UnreadNotificationsCollector(viewModel: EventViewModel) : suspend (CoroutineScope) -> Unit {
    private val owner: EventViewModel = viewModel

    override suspend fun invoke(scope: CoroutineScope) {
        val unread: NotificationsUnread? = ApiCalls.dataOrNull(owner.notificationsRepository.unreadCount())
        // When no unread data comes back, nothing is shown.
        if (unread != null) {
            Toaster.show(unread.count)
        }
    }

}
