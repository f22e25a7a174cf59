package app.display

/**
 * Price is kept as ready-made text, not a number, so no arithmetic.
 */
data class TracxPlusPurchaseOption(
    val productId: String,
    val type: PurchaseOptionType,
    val name: String,
    val description: String,
    val price: String
) {
    companion object {
        /** The form the purchase sheet's default options are written in (app/billing/ui/PurchaseScreenKt). */
        operator fun invoke(productId: String, type: PurchaseOptionType, title: String, desc: String, formattedPrice: String) =
            TracxPlusPurchaseOption(productId = productId, type = type, name = title, description = desc, price = formattedPrice)
    }
}
