package app.model

/** A product offered in a chat message (table shop_product); paymentOptions are stored as a JSON list. */
data class ShopProduct(
    @JvmField val uuid: String?,
    val typeCode: Long,
    val templateCode: Long,
    val numberOfImages: Int,
    val name: String?,
    val description: String?,
    val minimumQuantity: Int,
    val maximumQuantity: Int,
    val startQuantity: Int,
    val buyButtonText: String?,
    val currency: String?,
    val price: Int?,
    val tax: Int?,
    val priceInclTax: Int?,
    val paymentOptions: List<String>?,
) : app.ordering.OrderEntry {
    // The quantity chosen for a product is kept by its id (QuantitySpinnerListener); before a
    // choice it is the product's start quantity (DispatchHolder.lookupOrDefault).
    val id: String?
        get() = uuid
    override val key: Any?
        get() = id
    override val defaultValue: Int
        get() = startQuantity
    /** The product's template under the name an order takes it by. */
    val templateId: Long get() = templateCode
}
