/*
 * Returns one view-model piece from the host activity, chosen by type: 0 its store, 1 its creation
 * extras, 2 its factory, otherwise the fragment itself.
 */
package events.overview

import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment

class ActivityProvider(
    val observer: EventsOverviewFragment,
    val type: Int,
) : () -> Any {

    override fun invoke(): Any = when (type) {
        0 -> observer.requireActivity().viewModelStore
        1 -> observer.requireActivity().defaultViewModelCreationExtras
        2 -> observer.requireActivity().defaultViewModelProviderFactory
        else -> observer
    }
}
