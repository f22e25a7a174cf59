package app.billing.ui

import android.os.Looper
import app.analytics.FirebaseEventLogger
import app.profile.RoleSelectionTracker
import com.android.billingclient.api.BillingStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import nu.veldezo.eventapp.EventApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Plus subscription (job 44) under the app's Application: the billing stand-in answers unpaid and
 * offers no product, so the screen has no plan to buy and a purchase click buys nothing.
 */
@RunWith(RobolectricTestRunner::class)
class SubscribeViewModelTest {

    @Test
    fun unpaidStoreOffersNoPlanAndNothingIsBought() {
        BillingStandIn.reset()
        val app = RuntimeEnvironment.getApplication() as EventApplication
        val events = FirebaseAnalytics.getInstance(app).events
        events.clear()
        // The app's own payment manager, as its component gives it.
        app.sessionManager.onCreate(androidx.lifecycle.ProcessLifecycleOwner.get())
        val viewModel = SubscribeViewModel(app, app.sessionManager, RoleSelectionTracker(FirebaseEventLogger(FirebaseAnalytics.getInstance(app)), 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<Any>(), viewModel.uiState.value.availablePurchaseOptions)
        assertNull(viewModel.uiState.value.selectedPurchaseOption)

        viewModel.onPurchaseClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), events.map { it.first })
        assertEquals(emptyList<String>(), BillingStandIn.consumedTokens)
    }
}
