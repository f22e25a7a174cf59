/*
 * Turns billing product details into purchase options and carries the subscribe screen's state. On
 * creation it fetches the products once and publishes them as availablePurchaseOptions.
 * onPurchaseOptionSelected stores the user's pick, and onPurchaseClick maps that option back to
 * its product detail, sends analytics and stores a PendingPurchase with billing flow params. All
 * state lives in mutableUiState, and uiState is its read-only view.
 */
package app.billing.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.PlusPaymentManager
import app.dispatch6.ActionHolder
import app.display.ProductType
import app.display.SubscriptionType
import app.display.TracxPlusPurchaseOption
import app.logging.AppLogger
import app.profile.RoleSelectionTracker
import app.tracking.ProductEventParameters
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nu.veldezo.eventapp.EventApplication

class SubscribeViewModel(
    application: Application,
    private val purchaseHandler: PlusPaymentManager,
    private val analytics: RoleSelectionTracker,
) : ViewModel() {

    /**
     * Public and mutable, so code outside the class can write it too; uiState always shows the
     * same value.
     */
    val mutableUiState: MutableStateFlow<TracxPlusSubscribeScreenUiState> =
        MutableStateFlow(TracxPlusSubscribeScreenUiState())
    val uiState: StateFlow<TracxPlusSubscribeScreenUiState> = mutableUiState.asStateFlow()

    init {
        // Reading the lateinit property fails early when the application has no purchase handler yet
        val sessionManager = (application as EventApplication).sessionManager
        // Options stay empty until this fetch finishes; it runs in viewModelScope, so clearing the
        // ViewModel cancels it.
        viewModelScope.launch {
             val productDetails = purchaseHandler.fetchAllPurchases()
            // With no products the state keeps its empty default list and nothing else changes.
            if (productDetails.isEmpty()) {
                AppLogger.shared.log("Could not find ProductDetails to make purchase.")
                return@launch
            }
            val detailPurchases = productDetails.map { it ->
                val productId = it.productId
                when {
                    // Only the type "subs" becomes a subscription; every other type is taken as a
                    // one-time product.
                    it.productType == "subs" -> {
                       // The shown price is the first pricing phase of the first offer. Missing
                       // offer details throw on !!, empty lists throw in first(), and either ends
                       // the coroutine before any state update.
                       val setup = it.subscriptionOfferDetails!!.first().pricingPhases.pricingPhaseList.first()
                        TracxPlusPurchaseOption(
                            productId = productId,
                            type = SubscriptionType.instance,
                            name = it.name,
                            description = it.description,
                            price = setup.formattedPrice
                        )
                    }
                    else -> {
                         // A one-time product without oneTimePurchaseOfferDetails throws here.
                         val setup =    it.oneTimePurchaseOfferDetails!!
                        TracxPlusPurchaseOption(
                            productId = productId,
                            type = ProductType.instance,
                            name = it.name,
                            description = it.description,
                            price = setup.formattedPrice
                        )
                    }
                }
            }

            // Only the option list is replaced; selection and pending purchase are kept.
            mutableUiState.update {
                it.copy(
                    availablePurchaseOptions = detailPurchases,
                )
            }
        }
    }

    fun onPurchaseClick() {
        viewModelScope.launch {
            // Falls back to the first available option. With no selection and options
            // one_time_event then unlimited_events, one_time_event is bought; with no options it
            // returns without sending analytics.
            val option = mutableUiState.value.selectedPurchaseOption ?: mutableUiState.value.availablePurchaseOptions
                .firstOrNull() ?: return@launch

            // Sent before the product lookup, so it is recorded even when the purchase then fails.
            analytics.sender.send(
                AnalyticsEvent(
                    "tracx_plus_payment_click_purchase",
                    ProductEventParameters(option.productId, 1)
                )
            )

            // Fetches the products again on each click and matches by productId.
            val allProducts = purchaseHandler.fetchAllPurchases()
            val productDetail = allProducts.firstOrNull { it.productId == option.productId }
            // No match: the failure is logged and reported, and no pending purchase is set.
            if (productDetail == null) {
                AppLogger.shared.log("Could not find ProductDetails to make purchase.")
                analytics.sender.send(
                    AnalyticsEvent(
                        "tracx_plus_payment_result_failed",
                        ProductEventParameters(option.productId, 1)
                    )
                )

            } else {
                // The product's billing flow (its params built by app.dispatch6.ActionHolder), which
                // the screen launches and then clears
                val params = ActionHolder(26, arrayListOf(c4.d_2(productDetail)), Zd.q_2(10)).buildBillingFlowParams()
                // A second click before the screen clears it replaces the earlier pending
                // purchase.
                mutableUiState.update { it.copy(pendingPurchase = PendingPurchase(option.productId, params)) }
            }
        }
    }

    /** The option the user picks in the plan list; the purchase then goes for it. */
    fun onPurchaseOptionSelected(option: TracxPlusPurchaseOption) {
        // Only the selection changes; options and any pending purchase are copied over.
        mutableUiState.value = mutableUiState.value.copy(selectedPurchaseOption = option)
    }

    // The tracker under the name the timeline's bound references (ActionCallback kind 21) read it by
    val tracker: RoleSelectionTracker get() = analytics
}
