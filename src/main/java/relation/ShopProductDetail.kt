package relation

/** A shop product with its properties, as a chat message shows it: the purchase offer. */
typealias ShopProductDetail = PurchaseOffer
