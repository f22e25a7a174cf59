/*
 * Builds the billing client when the lifecycle owner is created and restores subscription and
 * in-app purchases once setup reports code 0. It consumes each purchase the store reports. Store
 * callbacks, restored queries and the retrying consume step all meet in onPurchasesUpdated. When a
 * purchase matches productId, its outcome is published through isLoading, purchaseCompleted and
 * purchaseUnverified. onCreate must run before anything else touches billingClient, since the
 * client is built only there.
 */
package app.billing

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.StandardEvent
import app.api.ApiService
import app.api.launchTask
import app.coroutine.CoroutineErrorHandler
import app.logging.AppLogger
import app.profile.RoleSelectionTracker
import app.util.DensityUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import billing.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlusPaymentManager(
    private val context: Context,
    private val api: ApiService,
    private val analytics: RoleSelectionTracker
) : PurchasesUpdatedListener, BillingClientStateListener, DefaultLifecycleObserver {

    /**
     * Built in onCreate; reading it earlier throws, which is why loadProducts checks isInitialized
     * first.
     */
    lateinit var billingClient: BillingClient

    /**
     * The product the subscribe screen launched. While it is null, no purchase counts as launched,
     * no cancellation event is sent and a failed purchase publishes nothing.
     */
    var productId: String? = null
    val connected: StateFlow<Boolean> = MutableStateFlow(false)
    val purchaseEvents = MutableSharedFlow<Purchase>()
    private val restoreEvents = MutableSharedFlow<List<Purchase>>()
    private val consumedTokens = mutableSetOf<String>()

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        AppLogger.instance.logDebug("onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}")
        // Only code 0 starts the restore; any other setup result leaves purchases unrestored until
        // a later connection, such as one started by loadProducts.
        if (billingResult.responseCode == 0) {
            MainScope().launchTask {
                withContext(Dispatchers.IO) {
                    restorePurchases()
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() = Unit

    override fun onCreate(owner: LifecycleOwner) {
        AppLogger.instance.logDebug("ON_CREATE")
        billingClient = BillingClient.newBuilder(context).setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        if (!billingClient.isReady) {
            AppLogger.instance.logDebug("BillingClient: Start connection...")
            billingClient.startConnection(this)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            0 -> {
                val purchaseList = purchases!!.filter { it.isAcknowledged }
                    .sortedByDescending { it.purchaseTime }
                purchaseList.firstOrNull {
                    it.isAutoRenewing
                } ?: purchaseList.firstOrNull {
                    !it.isAutoRenewing
                }

                MainScope().launchTask {
                    // The purchase of the product the subscribe screen launched is checked
                    // (consumed) while loading (an earlier unpaid answer's error cleared), and then
                    // completed, or, when the check fails, not verified
                    val launched = productId?.let { id -> purchases.any { id in it.products } } == true
                    if (launched) { purchaseUnverified.emit(false); isLoading.value = true }
                    // Consumes every reported purchase in order, not just the launched one. The
                    // first purchase that still fails after its retries stops the loop and makes
                    // consumed a failure, so the purchases after it stay unconsumed.
                    val consumed = runCatching {
                        purchases.forEach {
                            consumePurchase(it, 4)
                        }
                    }
                    if (launched) {
                        isLoading.value = false
                        // For example, if the launched purchase fails all five consume calls,
                        // isLoading goes back to false and purchaseUnverified emits true.
                        if (consumed.isSuccess) purchaseCompleted.emit(true) else purchaseUnverified.emit(true)
                    }
                    // Rethrows a consume failure only after the screen's flows are set, so the
                    // screen is never left loading; the exception is then left to launchTask.
                    consumed.getOrThrow()
                }
            }

            // Code 1 only sends the cancellation event with the product id and the value 1; the
            // screen's flows are not touched.
            1 -> productId?.let { productId ->
                analytics.sender.send(
                    AnalyticsEvent(
                        "tracx_plus_payment_result_cancelled",
                        StandardEvent(productId, 1)
                    )
                )
            }

            else -> {
                // Code 7 consumes the reported purchases in the background without touching the
                // screen's flows; a failure goes to CoroutineErrorHandler.
                if (billingResult.responseCode == 7) {
                    CoroutineScope(Dispatchers.IO).launch(
                        CoroutineErrorHandler(null)
                    ) {
                        purchases!!.forEach {
                            consumePurchase(it, 4)
                        }
                    }
                } else if (productId != null) {
                    // A purchase the subscribe screen launched that the store did not complete
                    MainScope().launchTask { purchaseUnverified.emit(true) }
                }
            }
        }
    }

    private suspend fun querySubscriptions(): List<ProductDetails> = billingClient.queryProductDetails("subs")

    private suspend fun queryInAppPurchases(): List<ProductDetails> = billingClient.queryProductDetails("inapp")

    /**
     * In-app products come first in the list, then subscriptions; each query is awaited in turn.
     */
    suspend fun fetchAllPurchases(): List<ProductDetails> {
        return queryInAppPurchases() + querySubscriptions()
    }

    private suspend fun restorePurchases() {
        DensityUtils.retry { billingClient.isReady }

        // Subscriptions are handled before in-app purchases, and each result goes through
        // onPurchasesUpdated. Restored purchases are therefore consumed like new ones and, when
        // they match productId, also drive the screen's flows.
        billingClient
            .queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build())
            .let { (billingResult, purchases) ->
                onPurchasesUpdated(
                    billingResult,
                    purchases
                )
            }

        billingClient
            .queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build())
            .let { (billingResult, purchases) ->
                onPurchasesUpdated(
                    billingResult,
                    purchases
                )
            }
    }

    /**
     * Consumes once; on a non-zero code with attempts left, it waits 500 ms and recurses with one
     * attempt fewer. With 4 attempts that is at most five consume calls and 2 s of waiting, and a
     * fifth failure throws.
     */
    private suspend fun consumePurchase(purchase: Purchase, attempts: Int) {
        DensityUtils.retry { billingClient.isReady }

        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

        val result = billingClient.consumePurchase(consumeParams)

        if (result.billingResult.responseCode != 0 && attempts > 0) {
            delay(500L)
            consumePurchase(purchase, attempts - 1)
        } else {
            if (result.billingResult.responseCode != 0) {
                throw Exception("Failed to consume purchase after multiple attempts")
            }
        }
    }

    // The purchase state the subscribe screen's content reads: loading while a launched
    // purchase is checked, completed once it is, and a launched purchase the store did not complete
    // or whose check failed (false again once a new one is checked)
    val isLoading = MutableStateFlow(false)
    val purchaseCompleted = MutableSharedFlow<Boolean>()
    val purchaseUnverified = MutableSharedFlow<Boolean>()
    /**
     * Gets the products on offer ready to load (the subscribe screen, app.functions.ActionPresenter
     * kind 11): connects the billing client when it is built and not connected; the screen's view
     * model then queries them (fetchAllPurchases).
     */
    fun loadProducts() {
        // Reconnects only when onCreate has already built the client and it is not ready; before
        // onCreate it does nothing.
        if (::billingClient.isInitialized && !billingClient.isReady) billingClient.startConnection(this)
    }
}
