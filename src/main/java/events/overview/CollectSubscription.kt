/*
 * Suspends while each subscription flag goes to OverviewItemsCollector type 1, which shows or
 * hides the banner.
 */
package events.overview

import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment

suspend fun EventsOverviewFragment.collectSubscription() {
    viewModel.isSubscribed.collect(OverviewItemsCollector(this, 1))
}
