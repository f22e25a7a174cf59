/*
 * Tests PlusPaymentManager restoring store purchases and reporting a cancelled purchase.
 * BillingStandIn holds the purchases the store returns and records consumed tokens. It is global,
 * so it is reset before and after every test. Restore tests start the manager with onCreate on a
 * hand-made LifecycleOwner, then pump the main looper with runUntil until tokens are consumed or
 * time runs out.
 */
package app.billing

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.robolectric.RuntimeEnvironment
import app.analytics.FirebaseEventLogger
import app.api.ApiService
import app.profile.RoleSelectionTracker
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import billing.BillingResult
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlusPaymentManagerTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * createUnsafe skips the registry's main-thread checks; the owner only supplies a lifecycle to
     * onCreate and is never moved through states here.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    @Before
    fun setUp() = BillingStandIn.reset()

    @After
    fun tearDown() = BillingStandIn.reset()

    /**
     * Each call builds a fresh manager. The proxy ApiService throws UnsupportedOperationException
     * named after the method, so any API call would surface as that exception.
     */
    private fun manager(): PlusPaymentManager {
        // The payments API is not called while restoring store purchases.
        val api = Proxy.newProxyInstance(
            ApiService::class.java.classLoader, arrayOf(ApiService::class.java)
        ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as ApiService
        // The tracker logs through the same FirebaseAnalytics instance whose events the cancel
        // test reads.
        val analytics = RoleSelectionTracker(FirebaseEventLogger(FirebaseAnalytics.getInstance(context)), 0)
        return PlusPaymentManager(context, api, analytics)
    }

    /** Runs the main looper until [done] holds (the restore hops between main and IO threads). */
    private fun runUntil(timeoutMs: Long = 3000, done: () -> Boolean) {
        // The loop ends on done() or the deadline and never fails by itself; the assertion that
        // follows decides the test.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun unpaidStoreHasNothingToRestore() {
        manager().onCreate(owner)
        // done is always false, so this runs the full 1000 ms, giving a restore time to consume
        // anything before the empty check.
        runUntil(1000) { false }
        assertEquals(emptyList<String>(), BillingStandIn.consumedTokens)
    }

    @Test
    fun testSetPurchaseIsRestoredAndConsumed() {
        // The store returns a single purchase whose token is "token-1"; restoring must consume
        // exactly that token.
        BillingStandIn.setPurchases(
            listOf(Purchase("token-1", listOf("tracx_plus"), 1000L, true, false, "inapp"))
        )
        manager().onCreate(owner)
        runUntil { BillingStandIn.consumedTokens.isNotEmpty() }
        assertEquals(listOf("token-1"), BillingStandIn.consumedTokens)
    }

    @Test
    fun cancelledPurchaseIsReportedOnlyForAChosenProduct() {
        val events = FirebaseAnalytics.getInstance(context).events
        events.clear()
        // The event names the selected event, read from the app's preferences (as the app sets them).
        app.prefs.AppPreferences.defaultPreferences = context.getSharedPreferences("event", 0)
        // This result is the cancellation passed to onPurchasesUpdated in both calls below.
        val cancelled = BillingResult().apply { responseCode = 1 }
        val manager = manager()

        // With no productId chosen, a cancellation logs no event.
        manager.onPurchasesUpdated(cancelled, null)
        assertEquals(emptyList<String>(), events.map { it.first })

        manager.productId = "tracx_plus_race"
        manager.onPurchasesUpdated(cancelled, null)
        // Once productId is set, the same cancellation logs exactly one event.
        assertEquals(listOf("tracx_plus_payment_result_cancelled"), events.map { it.first })
    }
}
