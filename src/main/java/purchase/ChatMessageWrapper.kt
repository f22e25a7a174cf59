package purchase

import app.model.PurchasedItem
import app.model.PurchasedItemProperty

/** A purchased item with its properties, as the DAO loads them together. */
class ChatMessageWrapper {
    lateinit var item: PurchasedItem
    var properties: List<PurchasedItemProperty> = ArrayList()

    /** The item, as the ticket views read it. */
    val purchasedItem: PurchasedItem get() = item

    // The item under the names the purchases viewer reads (its ticket fields, its tracking details)
    fun ticket(): PurchasedItem = item
    fun details(): PurchasedItem = item
}
