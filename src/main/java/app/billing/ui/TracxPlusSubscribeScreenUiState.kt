package app.billing.ui

import app.display.TracxPlusPurchaseOption

/**
 * Lists start empty and both nullable fields stay null until products load or an option is picked.
 */
data class TracxPlusSubscribeScreenUiState(
    val availablePurchaseOptions: List<TracxPlusPurchaseOption> = emptyList(),
    val processedProductDetail: ProcessedProductDetail? = null,
    val selectedPurchaseOption: TracxPlusPurchaseOption? = null,
    // A purchase waiting for its billing flow to be launched by the screen (then cleared)
    val pendingPurchase: PendingPurchase? = null,
)
