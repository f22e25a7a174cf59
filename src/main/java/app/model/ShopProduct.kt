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
)
