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
)
