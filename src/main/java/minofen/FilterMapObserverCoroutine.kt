/*
 * Sets up the map, then, if the coroutine has not been cancelled, observes the view model's events
 * with FilterMapLambda code 10. That code falls into the branch that redraws all markers.
 */
package minofen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import app.lambda.ObserverWrapper

class FilterMapObserverCoroutine(private val receiver: EventsFilterMapFragment) {

    suspend fun run(scope: CoroutineScope) {
        receiver.setUpMap()

        scope.ensureActive()

        with (receiver) {
            mapViewModel.events.observe(viewLifecycleOwner, ObserverWrapper(FilterMapLambda(receiver, 10), 20))
        }
    }
}
