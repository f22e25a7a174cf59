package app.billing.ui

import com.android.billingclient.api.BillingFlowParams

/** A purchase the subscribe screen is to start: the product and its billing flow parameters. */
data class PendingPurchase(val productId: String, val billingFlowParams: BillingFlowParams)
