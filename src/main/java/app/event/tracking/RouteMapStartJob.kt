/*
 * Reruns the block from routeMapPoiCoroutine each time the fragment reaches STARTED, and cancels
 * it below that state.
 */
package app.event.tracking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import nu.veldezo.event_core.feature.route.RouteMapFragment

suspend fun RouteMapFragment.routeMapStartJob() {
    repeatOnLifecycle(Lifecycle.State.STARTED, block = routeMapPoiCoroutine())
}
