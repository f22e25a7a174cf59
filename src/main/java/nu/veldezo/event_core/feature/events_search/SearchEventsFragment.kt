/*
 * Searches events as the user types. Query changes from the text field go to
 * SearchEventsViewModel, and its paged results fill an EventsAdapter created fresh with each view.
 * The field takes focus and the keyboard opens when the screen appears. Pull to refresh and
 * favourite changes both invalidate the paging source, and the view model's load state drives the
 * spinner.
 */
package nu.veldezo.event_core.feature.events_search

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.c_2
import androidx.camera.core.impl.utils.executor.g_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSearchEventsBinding
import app.events.list.EventsAdapter
import eventsearch.SearchEventsViewModel
import app.event.tasks.StartupViewModel

@AndroidEntryPoint
class SearchEventsFragment : Hilt_SearchEventsFragment() {

    /**
     * The lambda drops the adapter field, so a new adapter is built with the next view.
     */
    val binding by b_2.i0(this, FragmentSearchEventsBinding::bind) {
        adapter = null
    }

    /**
     * Nullable because it exists only between onViewCreated and the binding's lambda, which is why
     * later calls use safe access.
     */
    private var adapter: EventsAdapter? = null

    private val viewModel: SearchEventsViewModel by viewModels()
    private val sharedViewModel: StartupViewModel by activityViewModels()
    private val executor = g_2.K(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.clearButton.setOnClickListener {
            binding.searchEditText.text.clear()
        }

        c_2.H(binding.searchEditText) { viewModel.onSearchQueryChanged(it) }

        // Focus is requested before the keyboard is forced open, so typing goes straight into the
        // search field.
        binding.searchEditText.requestFocus()
        (requireActivity().getSystemService("input_method") as InputMethodManager).toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            0,
        )

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.invalidatePagingSource()
        }

        // The true flag is the one difference from the list screen's flag, and the second callback
        // here handles long clicks instead of follow toggles.
        adapter = EventsAdapter(
            true,
            { event -> viewModel.onEventClicked(event) },
            { event -> viewModel.onEventLongClicked(event) },
            { viewModel.loadNextPage() },
        )

        // Any scroll of the results takes focus away from the search field.
        binding.eventsRecyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            binding.searchEditText.clearFocus()
        }
        binding.eventsRecyclerView.adapter = adapter

        // A favourite change anywhere in the activity invalidates the paging source, so the
        // results reload with the new state.
        sharedViewModel.favouriteStates.observe(viewLifecycleOwner) { viewModel.invalidatePagingSource() }
        viewModel.openEventEvent.observe(viewLifecycleOwner) { direction ->
            findNavController().navigate(direction)
        }
        viewModel.loadStateUpdate.observe(viewLifecycleOwner) { isLoading ->
            binding.swipeRefresh.isRefreshing = isLoading
        }
        // The has-more flag is true only while the view model's pagination has a next link.
        viewModel.events.observe(viewLifecycleOwner) { events ->
            adapter?.submitEvents(events, viewModel.pagination?.links?.next != null)
        }
    }
}
