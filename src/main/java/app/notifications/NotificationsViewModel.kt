/*
 * Holds the notifications screen state: the list live data built in init from the repository's
 * rows for the current event, and the latest pagination. refresh runs once at construction and
 * again whenever it is called. It wraps a first-page sync and a ClearCacheCoroutine request
 * between startLoading and markLoaded. The loadNextPage extension grows the same list and
 * pagination.
 */
package app.notifications

import android.support.v4.media.session.b_2
import androidx.lifecycle.X_2
import androidx.lifecycle.s0_2
import androidx.lifecycle.viewModelScope
import api.request
import api.unwrap
import app.base.BaseViewModel
import app.callbacks.DispatchLambda
import app.event.CurrentEvent
import chat2.FunctionDelegate
import app.profile.RoleSelectionTracker
import app.sync.ClearCacheCoroutine
import app.sync.NotificationRepository
import app.sync.PagedCollectionSyncCoroutine
import kotlinx.coroutines.launch
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import tracking.LiveDataUpdater

class NotificationsViewModel(
    val notificationsRepository: NotificationRepository,
    val dispatcher: RoleSelectionTracker
) : BaseViewModel() {

    /**
     * Replaced by each refresh or loadNextPage whose request returns a collection, and left
     * unchanged when the result is null.
     */
    var pagination: Pagination? = null
    val mutableNotifications : X_2<Any?>
    val notifications: X_2<Any?>


    init {
        val notificationsLiveData = b_2.v(
            s0_2.n(notificationsRepository.dao.findByEventId(CurrentEvent.id()), DispatchLambda(6)),
            viewModelScope,
            200L
        )

        val mediatorLiveData = X_2<Any?>()
        val updater = LiveDataUpdater(mediatorLiveData, 11)
        mediatorLiveData.l(notificationsLiveData, FunctionDelegate(updater, 29))

        mutableNotifications = mediatorLiveData
        // Both properties refer to the same object, not to a copy, so a change made through either
        // one is seen through both.
        notifications = mutableNotifications

        // The first page sync starts as soon as the view model is created, without waiting for a
        // call from the screen.
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            startLoading()

            // A null result leaves pagination unchanged, but the cache request and markLoaded
            // below still run.
            val collection = unwrap(request(PagedCollectionSyncCoroutine(notificationsRepository, null))) as PagedCollection<*>?

            collection?.let {
                pagination = it.pagination
            }

            // Runs in sequence after the page sync, inside the same coroutine.
            unwrap(request(ClearCacheCoroutine(notificationsRepository, null)))

            markLoaded()
        }
    }
}
