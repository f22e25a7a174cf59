/*
 * Checks that FirebaseEventLogger passes an event to FirebaseAnalytics under its name and leaves
 * out parameters whose value is null. The analytics object records each logged name and bundle in
 * its events list, which the test reads back.
 */
package app.analytics

import android.app.Application
import com.google.android.gms.measurement.internal.LoggedEvent
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Events routed to Firebase go out with their non-null parameters; others are dropped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseEventLoggerTest {

    @Test
    fun sendsFirebaseEventsWithoutNullParameters() {
        val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        // Cleared first so that only events from this test are counted.
        analytics.events.clear()
        val logger = FirebaseEventLogger(analytics)

        logger.track(LoggedEvent("app_open", tracking.AnalyticsEvent(mapOf("event_id" to "183", "event_name" to null))))
        // This event is built with an empty third argument and must not reach Firebase; only
        // app_open is expected in the log.
        logger.track(LoggedEvent("ignored", tracking.AnalyticsEvent(mapOf("x" to "1")), emptyList()))

        assertEquals(listOf("app_open"), analytics.events.map { it.first })
        val params = analytics.events.single().second!!
        assertEquals("183", params.getString("event_id"))
        // The null value for event_name is left out of the bundle entirely rather than stored as
        // null.
        assertFalse(params.containsKey("event_name"))
    }
}
