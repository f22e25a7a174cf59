/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing and billing-ktx, not on the
 * class path): the client, its listeners, parameter builders, Purchase and the suspend helpers the
 * app calls. The store ANSWERS UNPAID: it connects (result code 0) and reports no purchases, and a
 * launched purchase flow answers BILLING_UNAVAILABLE, so no Plus entitlement exists. Only a test's own call to [BillingStandIn.setPurchases] puts purchases
 * in the store, and only its call to [BillingStandIn.payFlows] makes a launched flow buy its product; nothing in the app calls them. As the store does, a
 * launched flow's outcome also reaches the client's purchases listener (on the main thread). Consuming removes a purchase and records its token.
 */
package com.android.billingclient.api

import android.content.Context
import billing.BillingResult

/** What the stand-in store holds: empty (unpaid) unless a test sets purchases. */
object BillingStandIn {
    private val purchases = mutableListOf<Purchase>()

    /** The purchase flows launched (none of them is paid). */
    val launchedFlows = java.util.Collections.synchronizedList(mutableListOf<BillingFlowParams>())

    /** Tokens of the purchases consumed, in order. */
    val consumedTokens = mutableListOf<String>()

    /** For tests only: the purchases the store reports from now on. */
    @Synchronized
    fun setPurchases(list: List<Purchase>) {
        purchases.clear(); purchases.addAll(list)
    }

    private val products = mutableListOf<ProductDetails>()

    /** For tests only: the products the store offers from now on (buying them still answers unpaid). */
    @Synchronized
    fun setProducts(list: List<ProductDetails>) {
        products.clear(); products.addAll(list)
    }

    /** For tests only: whether a launched flow from now on buys its product (paid) instead of answering unpaid. */
    @Volatile
    var payFlows: Boolean = false

    /** For tests only: back to the unpaid store. */
    @Synchronized
    fun reset() {
        purchases.clear(); consumedTokens.clear(); products.clear(); launchedFlows.clear(); payFlows = false
    }

    /** A flow of [params] bought: its product's purchase, now in the store. */
    @Synchronized
    internal fun buy(params: BillingFlowParams): Purchase {
        val product = ((params.d as List<*>)[0] as c4.d_2).productDetails
        val purchase = Purchase("token-${product.productId}-${purchases.size + consumedTokens.size + 1}", listOf(product.productId),
            System.currentTimeMillis(), true, false, product.productType)
        purchases.add(purchase)
        return purchase
    }

    @Synchronized
    internal fun products(productType: String): List<ProductDetails> = products.filter { it.productType == productType }

    @Synchronized
    internal fun purchases(productType: String): List<Purchase> = purchases.filter { it.productType == productType }

    @Synchronized
    internal fun consume(token: String): Boolean {
        val removed = purchases.removeAll { it.purchaseToken == token }
        if (removed) consumedTokens.add(token)
        return removed
    }
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

/** A store purchase as the app reads it. */
class Purchase(
    val purchaseToken: String,
    val products: List<String>,
    val purchaseTime: Long,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean,
    /** "subs" or "inapp". */
    val productType: String,
)

class PendingPurchasesParams private constructor() {
    class Builder {
        fun enableOneTimeProducts(): Builder = this
        fun build(): PendingPurchasesParams = PendingPurchasesParams()
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder {
        private var productType: String = "inapp"
        fun setProductType(productType: String): Builder = apply { this.productType = productType }
        fun build(): QueryPurchasesParams = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder {
        private var purchaseToken: String = ""
        fun setPurchaseToken(purchaseToken: String): Builder = apply { this.purchaseToken = purchaseToken }
        fun build(): ConsumeParams = ConsumeParams(purchaseToken)
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

private fun result(code: Int, message: String = ""): BillingResult =
    BillingResult().apply { responseCode = code; debugMessage = message }

/** The client: connects at once to the stand-in store. */
class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    @Volatile
    var isReady: Boolean = false
        private set

    fun startConnection(stateListener: BillingClientStateListener) {
        isReady = true
        stateListener.onBillingSetupFinished(result(0))
    }

    fun endConnection() {
        isReady = false
    }

    // P7: the minified forms the subscribe screen's content calls: b isReady, c launchBillingFlow.
    // The stand-in store sells nothing, so a launched flow answers BILLING_UNAVAILABLE (3), unless a
    // test has set BillingStandIn.payFlows; the outcome also goes to the purchases listener.
    fun b(): Boolean = isReady

    @Suppress("UNUSED_PARAMETER")
    fun c(activity: android.app.Activity, params: BillingFlowParams): BillingResult {
        BillingStandIn.launchedFlows.add(params)
        val outcome = when {
            !isReady -> result(-1, "Service disconnected")
            BillingStandIn.payFlows -> result(0)
            else -> result(3, "Billing unavailable")
        }
        val bought = if (outcome.responseCode == 0) listOf(BillingStandIn.buy(params)) else null
        android.os.Handler(android.os.Looper.getMainLooper()).post { listener?.onPurchasesUpdated(outcome, bought) }
        return outcome
    }

    internal fun query(params: QueryPurchasesParams): PurchasesResult =
        if (isReady) PurchasesResult(result(0), BillingStandIn.purchases(params.productType))
        else PurchasesResult(result(-1, "Service disconnected"), emptyList())

    internal fun consume(params: ConsumeParams): ConsumeResult = when {
        !isReady -> ConsumeResult(result(-1, "Service disconnected"), null)
        BillingStandIn.consume(params.purchaseToken) -> ConsumeResult(result(0), params.purchaseToken)
        // Item not owned.
        else -> ConsumeResult(result(8, "Item not owned"), null)
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }
        fun enablePendingPurchases(params: PendingPurchasesParams): Builder = this
        fun build(): BillingClient = BillingClient(listener)
    }

    companion object {
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic fun newBuilder(context: Context): Builder = Builder()
    }
}

/** billing-ktx: the purchases of one product type. */
suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult = query(params)

/** The products of one type the store offers (none unless a test set them); empty while not connected. */
suspend fun BillingClient.queryProductDetails(productType: String): List<ProductDetails> =
    if (isReady) BillingStandIn.products(productType) else emptyList()

/** billing-ktx: consumes one purchase by its token. */
suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult = consume(params)

/**
 * A product the store offers, as the subscribe screen reads it: a subscription ("subs") with its
 * offers' pricing phases, or a one-time product ("inapp") with its one-time offer. The stand-in
 * store offers none.
 */
class ProductDetails(
    val productId: String,
    val productType: String,
    val name: String,
    val title: String,
    val description: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class OneTimePurchaseOfferDetails(val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String)

    class SubscriptionOfferDetails(val offerToken: String, val pricingPhases: PricingPhases)

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String, val billingPeriod: String)
}

/** P7: the parameters of a purchase flow, as app.dispatch6.ActionHolder builds them (d = the product details params). */
typealias BillingFlowParams = B4.t_2
