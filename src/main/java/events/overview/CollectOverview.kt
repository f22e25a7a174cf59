/*
 * Suspends while each overview emission goes to a TimelineCollector bound to this view model.
 */
package events.overview

import app.timeline.TimelineCollector

suspend fun EventOverviewViewModel.collectOverview() {
    overview.collect(TimelineCollector(5, this))
}
