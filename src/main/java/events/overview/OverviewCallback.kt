/*
 * Bundles several fragment callbacks into one class, with type choosing the behaviour, so the
 * fragment can pass a single object wherever a one-argument lambda is expected. Type 0 refreshes
 * the view model when an Event arrives. Type 1 mirrors a loading flag into the swipe-refresh
 * spinner. Type 2 tears down listeners and adapters for a binding being released. Any other type
 * handles taps on events and filter presets.
 */
package events.overview

import app.analytics.EventInfo
import app.databinding.FragmentEventsOverviewBinding
import app.navigation.OpenEventAction
import app.analytics.AnalyticsEvent
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment

class OverviewCallback(
    val observer: EventsOverviewFragment,
    val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?): Unit = with(observer) {
        when (type) {
            0 -> {
                // The cast only checks the type: a non-Event value throws ClassCastException
                // before refresh runs.
                value as Event
                viewModel.refresh()
            }
            1 -> {
                val loading = value as Boolean
                binding.swipeRefresh.isRefreshing = loading
            }
            2 -> {
                val viewBinding = value as FragmentEventsOverviewBinding
                // Inside with(observer), this is the fragment, so this removes the fragment's own
                // offset listener. The adapters are then dropped so no reference to the old views
                // remains.
                viewBinding.appBarLayout.removeOnOffsetChangedListener(this)
                headerAdapter = null
                itemsAdapter = null
                viewBinding.recycler.adapter = null
            }
            else -> {
                // A value that is neither an Event nor an EventFilterPreset is ignored.
                if (value is Event) {
                    // Track click
                    viewModel.profileRepository.tracker.trackEvent(
                        AnalyticsEvent(
                            "event_overview_click_event",
                            EventInfo(value.id, value.name),
                        ),
                    )

                    // Open event
                    com.bumptech.glide.c_2.w(navController.value, OpenEventAction(value.id))
                } else if (value is EventFilterPreset) {
                    com.bumptech.glide.c_2.w(
                        navController.value,
                        com.google.common.util.concurrent.b_2.f(value, 6),
                    )
                }
            }
        }
    }
}
