package relation

import app.model.ShopProduct
import app.model.ShopProductProperty

/** A shop product with its properties, as the DAO loads and stores them together. */
class PurchaseOffer {
    lateinit var shopProduct: ShopProduct
    var properties: List<ShopProductProperty> = ArrayList()

    // P9: the purchased items (purchase.ChatMessageWrapper), where the chat list holds an offer as
    // a message's purchased-item collection (the chat screen looks for a ticket among them, as items)
    var purchasedItems: List<Any> = ArrayList()
}
