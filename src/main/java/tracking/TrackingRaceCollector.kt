/*
 * Feeds each value of the view model's race id LiveData, as a flow, to the kind-3 timeline
 * collector until the scope is cancelled.
 */
package tracking

import androidx.lifecycle.asFlow
import app.timeline.TimelineCollector
import kotlinx.coroutines.CoroutineScope

class TrackingRaceCollector(val viewModel: TrackingMapViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val c1 = viewModel.raceIdFlow.asFlow()
        val c2 = TimelineCollector(3, viewModel)
        c1.collect(c2)
    }
}
