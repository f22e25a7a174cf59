package purchase

import app.model.PurchasedItem
import app.model.PurchasedItemProperty

/** A purchased item with its properties, as the DAO loads them together. */
class ChatMessageWrapper {
    lateinit var item: PurchasedItem
    var properties: List<PurchasedItemProperty> = ArrayList()
}
