/*
 * Collects items only while the fragment is at least STARTED: collection is cancelled on stop,
 * restarted on start, and this returns once the lifecycle is destroyed.
 */
package events.overview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment

suspend fun EventsOverviewFragment.observeOverviewItems() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectOverviewItems()
    }
}
