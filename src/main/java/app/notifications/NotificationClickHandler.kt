/*
 * Resolves a tapped row position to its notification in the adapter's currentList and passes it to
 * clickListener, casting it to the subtype named by the index fixed at construction.
 */
package app.notifications

import nu.veldezo.event_core.data.model.Notification

class NotificationClickHandler(
    private val adapter: NotificationAdapter,
    private val index: Int,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Any index outside 0 to 4 casts to Article, and an item whose type differs from the cast
        // throws.
        when (index) {
            0 -> adapter.clickListener(adapter.currentList[position] as Notification.General)
            1 -> adapter.clickListener(adapter.currentList[position] as Notification.OfficialResults)
            2 -> adapter.clickListener(adapter.currentList[position] as Notification.ParticipantStarted)
            3 -> adapter.clickListener(adapter.currentList[position] as Notification.ParticipantPassed)
            4 -> adapter.clickListener(adapter.currentList[position] as Notification.ParticipantFinished)
            else -> adapter.clickListener(adapter.currentList[position] as Notification.Article)
        }
    }
}
