package app.analytics

import androidx.core.os.bundleOf
import com.google.android.gms.measurement.internal.LoggedEvent
import com.google.firebase.analytics.FirebaseAnalytics
import nu.veldezo.shared.analytics.Analytics

/**
 * Event logger for sending events to Firebase Analytics.
 */
class FirebaseEventLogger(val analytics: FirebaseAnalytics) {
    fun track(entry: LoggedEvent) {
        // Events not routed to the Firebase provider are dropped silently.
        if (entry.providers.contains(Analytics.Provider.FIREBASE)) {
            analytics.logEvent(
                entry.name,
                bundleOf(*entry.event.params.filterValues { it != null }.toList().toTypedArray()),
            )
        }
    }
    /** Sends [event] (its name and parameters, null values left out), as the timeline's handlers call it. */
    fun logEvent(event: AnalyticsEvent) {
        val params = (event.params as? tracking.AnalyticsEvent)?.params ?: emptyMap()
        analytics.logEvent(event.name, bundleOf(*params.filterValues { it != null }.toList().toTypedArray()))
    }
    /** [analytics] under the name the shell's user-property callback (StartupCallback kind 7) reads. */
    val firebaseAnalytics: FirebaseAnalytics get() = analytics
}
