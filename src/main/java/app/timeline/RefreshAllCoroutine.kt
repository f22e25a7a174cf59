/*
 * Refreshes events, then activities in a joined child job, then timelines, strictly in that order.
 */
package app.timeline

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun EventViewModel.refreshAll(scope: CoroutineScope) {
    refreshEvents()
    scope.launch { refreshActivities() }.join()
    refreshTimelines()
}
