/*
 * Opens CircuitBreakerDialogFragment in a FragmentActivity under Robolectric and runs the main
 * looper so the dialog's view exists. It then checks three things: the dialog can't be cancelled,
 * its countdown text starts at one minute, and opening it logged "circuit_breaker_view" to
 * FirebaseAnalytics.
 */
package nu.veldezo.event_core.feature.circuit_breaker

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The service-outage dialog: shown over a screen, it can't be cancelled, tracks its view and
 * counts down one minute from when it opened.
 */
@RunWith(RobolectricTestRunner::class)
class CircuitBreakerDialogFragmentTest {

    @Test
    fun blocksWithAOneMinuteCountdownAndTracksItsView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = CircuitBreakerDialogFragment()
        dialog.show(activity.supportFragmentManager, "circuit_breaker")
        // This runs the pending show transaction, so requireView() below finds the dialog's view.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse("the outage dialog can't be dismissed by the user", dialog.isCancelable)
        val countdown = dialog.requireView().findViewById<TextView>(R.id.countdownText)!!
        // Both texts are accepted because a tick may pass between opening and reading: the start
        // shows "01:00" and one second later "00:59".
        assertTrue("counts down from one minute: ${countdown.text}", countdown.text.toString() in setOf("01:00", "00:59"))

        // The recorded analytics events are reduced to their first component, the event name, for
        // the membership check.
        val events = FirebaseAnalytics.getInstance(activity).events.map { it.first }
        assertTrue("the dialog's view is tracked: $events", "circuit_breaker_view" in events)
    }
}
