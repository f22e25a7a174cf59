/*
 * Sends a value to one fragment action chosen by mode: 0 sets the refresh spinner, 1 and 2 submit
 * lists to the events and header adapters, 3 logs and opens the tapped event, and any other mode
 * selects a filter preset.
 */
package app.events.list

import app.analytics.AnalyticsEvent
import navigation.ConfigStore
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.feature.events_list.EventsListFragment
import tracking.TrackingParams

class EventsListCallbacks(val fragment: EventsListFragment, val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> fragment.binding.refreshLayout.isRefreshing = value as Boolean
            1 -> {
                fragment.eventsAdapter.submitList(value as List<Any>)
            }
            // A non-null next pagination link makes submitEvents append the load_next row.
            2 -> fragment.headerAdapter.submitEvents(value as List<Any>, fragment.viewModel.pagination?.links?.next != null)
            3 -> {
                val viewModel = fragment.viewModel
                val eventId = (value as Event).id
                // The click is tracked with the event id before the navigation call.
                viewModel.analytics.tracker.track(AnalyticsEvent("event_overview_click_event", TrackingParams(eventId, 2)))
                com.bumptech.glide.c_2.w(fragment.executor.value as ConfigStore, OpenEventDirection(eventId))
            }
            else -> fragment.viewModel.selectPreset(value as EventFilterPreset)
        }
    }
}
