package relation

import app.model.ShopProduct
import app.model.ShopProductProperty

/** A shop product with its properties, as the DAO loads and stores them together. */
class PurchaseOffer {
    lateinit var shopProduct: ShopProduct
    var properties: List<ShopProductProperty> = ArrayList()

    // The product as the chat's shop row and its buy action read it
    fun toShopProduct(): ShopProduct = shopProduct
}
