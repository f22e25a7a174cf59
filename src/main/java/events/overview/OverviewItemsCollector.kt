/*
 * Consumes two flows for the events overview fragment, with type choosing the branch. Type 0
 * flattens the overview items into one mixed list of header markers and section data and submits
 * it to the events adapter. Type 1 shows the subscribed banner when the flag is true and hides it
 * otherwise. The adapter's sport filter and favorites flag are read when an emission arrives, so a
 * change to either appears only in a list built from a later emission.
 */
package events.overview

import app.overview.EventsOverviewItem
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import nu.veldezo.event_core.feature.events_overview.model.EventsOverviewHeaderType

class OverviewItemsCollector(
    val collector: EventsOverviewFragment,
    val type: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?): Unit = with(collector) {
        when (type) {
            0 -> {
                // The cast is unchecked because of type erasure, so wrong element types are not
                // caught here.
                val eventsOverviewItems = value as List<EventsOverviewItem>
                val adapter = eventsAdapter.value
                adapter.submitList(
                    mutableListOf<Any>().apply {
                        eventsOverviewItems.forEach { item ->
                            when (item) {
                                is EventsOverviewItem.Data -> {

                                    val eventsOverview = item.eventsOverview

                                    // Filtered list
                                    val sports =
                                        eventsOverview.sports.filter {
                                            // Keeps only sports whose sport is contained in
                                            // adapter.sportFilter. With an empty filter nothing
                                            // survives, and the SPORTS section is left out.
                                            it.sport in
                                                    adapter.sportFilter
                                        }
                                    val favorites = eventsOverview.favorites
                                    val finished = eventsOverview.finished
                                    val upcoming = eventsOverview.upcoming
                                    val today = eventsOverview.today

                                    // Build header list
                                    if (sports.isNotEmpty()) {
                                        add(EventsOverviewHeaderType.SPORTS)
                                        add(sports)
                                    }
                                    if (today.events.isNotEmpty()) {
                                        add(EventsOverviewHeaderType.TODAY)
                                        add(today)
                                    }
                                    if (upcoming.events.isNotEmpty()) {
                                        add(EventsOverviewHeaderType.UPCOMING)
                                        add(upcoming)
                                    }
                                    if (finished.events.isNotEmpty()) {
                                        add(EventsOverviewHeaderType.FINISHED)
                                        add(finished)
                                    }
                                    // Favorites get no header. They appear only when the list is
                                    // non-empty and showFavoritesOnly is true.
                                    if (favorites.isNotEmpty() && adapter.showFavoritesOnly) {
                                        add(favorites)
                                    }
                                }

                                EventsOverviewItem.SignUp -> {
                                    // Insert before the last entry, or at the start of an empty list
                                    add(if (lastIndex != -1) lastIndex else 0, EventsOverviewItem.SignUp)
                                }
                            }
                        }
                    },
                )
            }
            else -> {
                val subscribed = value as Boolean
                if (subscribed) {
                    // Each true emission sets the text again and calls show again, so repeated
                    // true values are harmless. The banner is created lazily on first access.
                    banner.value.setText(R.string.you_are_now_subscribed_to_the_newsletter)
                    banner.value.show()
                } else {
                    banner.value.hide()
                }
            }
        }
    }
}
