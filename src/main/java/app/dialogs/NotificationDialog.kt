package app.dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The app-wide unread state of the event's notifications: the explore screen shows its unread
 * indicator while the last count fetched from the API is above zero.
 */
object NotificationDialog {

    private val mutableHasUnread = MutableLiveData(false)

    /** True while there are unread notifications. */
    @JvmStatic
    val hasUnread: LiveData<Boolean> = mutableHasUnread

    /** Takes the unread count just fetched; may be called from any thread. */
    @JvmStatic
    fun updateUnreadCount(count: Int) {
        mutableHasUnread.postValue(count > 0)
    }
}
