package app.savedevents

import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.navigation.OpenEventAction
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment

/**
 * The saved events screen's observers and row callbacks, by kind: 0 the follow state of some event
 * changed elsewhere (reload), 1 loading, 2 the events, 3 their count (the empty view shows at 0),
 * 4 an event's row clicked (open its detail sheet), 5 its star clicked (unfollow).
 */
class SavedEventsObserver(val fragment: SavedEventsFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val viewModel = fragment.savedEventsViewModel
        when (kind) {
            0 -> viewModel.viewModelScope.launch { viewModel.loadEventsPage() }
            1 -> fragment.binding.refresh.isRefreshing = value as Boolean
            2 -> {
                val events = value as List<Event>
                fragment.eventsAdapter.submitEvents(events, viewModel.pagination?.links?.next != null)
            }
            3 -> {
                val empty = (value as Int) == 0
                fragment.binding.emptyView.isVisible = empty
                fragment.binding.eventsRecycler.isVisible = !empty
            }
            4 -> fragment.findNavController().navigate(OpenEventAction((value as Event).id))
            else -> viewModel.unfollow(value as Event)
        }
    }
}
