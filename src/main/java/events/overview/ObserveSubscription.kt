/*
 * Collects the subscription flag only while at least STARTED, restarting after each stop, so
 * banner updates are not applied while the fragment is stopped.
 */
package events.overview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment

suspend fun EventsOverviewFragment.observeSubscription() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectSubscription()
    }
}
