package app.notifications

import app.dialogs.NotificationDialog

/** Shows the unread notifications count just fetched (the app-wide unread state, NotificationDialog). */
object Toaster {
    @JvmStatic
    fun show(count: Int) {
        NotificationDialog.updateUnreadCount(count)
    }
}
