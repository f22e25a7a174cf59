/*
 * Suspends while each items list goes to OverviewItemsCollector type 0, which rebuilds the adapter
 * list.
 */
package events.overview

import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment

suspend fun EventsOverviewFragment.collectOverviewItems() {
    viewModel.items.collect(OverviewItemsCollector(this, 0))
}
