package app.model.relation

import app.model.PurchasedItemCollection
import purchase.ChatMessageWrapper

/** A purchased-item collection with its items (each with its properties), as the DAO loads and stores it. */
class ChatMessageWithAttachments {
    lateinit var collection: PurchasedItemCollection
    var items: List<ChatMessageWrapper> = ArrayList()

    /** The items, as the purchased-items loader (chat2.ImageCallback kind 0) reads them. */
    val entries: List<ChatMessageWrapper> get() = items

    // The items that are tickets (a chat row shows them in a ticket pager)
    val tickets: List<ChatMessageWrapper>
        get() = items.filter { it.purchasedItem.typeCode == k.PurchasedItemType.TICKET.value }
}
