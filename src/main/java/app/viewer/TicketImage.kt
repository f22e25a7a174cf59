package app.viewer

import app.chat.ui.PurchasedItemEntry

/**
 * One page of the ticket viewer: a purchased item with its images, who sent it ([sender], the
 * chat's other user, empty when the chat has none) and who holds it ([receiver], the item's
 * receiver or else the app user, shown as [you]).
 */
class TicketImage(val item: PurchasedItemEntry, otherUser: String?, you: String) {
    val sender: String = otherUser ?: ""
    val receiver: String = item.purchasedItem.item.receiver ?: you
}
