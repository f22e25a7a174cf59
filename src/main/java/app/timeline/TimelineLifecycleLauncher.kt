/*
 * Collects the view model's newsletterSubscribed flow into a kind-0 TimelineCollector. It collects
 * only while the fragment's lifecycle is at least STARTED.
 */
package app.timeline

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import nu.veldezo.event_core.feature.timeline.TimelineFragment

class TimelineLifecycleLauncher(private val fragment: TimelineFragment?) {

    suspend fun launch() {
        // Collection stops when the lifecycle falls below STARTED and restarts when it returns.
        // launch suspends until the lifecycle is destroyed.
        fragment!!.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.getViewModel()
                .newsletterSubscribed
                .collect(TimelineCollector(0, fragment))
        }
    }
}
