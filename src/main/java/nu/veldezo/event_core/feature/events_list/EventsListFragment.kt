/*
 * Shows a paged list of events under a strip of selectable filter presets, both fed by
 * EventFilterViewModel. User actions such as row clicks, follow toggles, requests for the next
 * page, header taps and pull to refresh go to the view model. The fragment observes the view
 * model's LiveData to refill the two adapters, drive the refresh spinner and navigate. The status
 * bar takes the screen's background colour while the screen is shown and the scrim colour once it
 * pauses.
 */
package nu.veldezo.event_core.feature.events_list

import analytics.AnalyticsScreens
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsEvent
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEventsListBinding
import app.home.SpacingItemDecoration
import eventsheader.EventsHeaderAdapter
import app.events.list.EventFilterViewModel
import app.events.list.EventsAdapter
import androidx.core.view.ViewCompat
import minofen.SelectableEventFilterPreset
import theme.ThemeColors

@AndroidEntryPoint
class EventsListFragment : Hilt_EventsListFragment() {

    /**
     * The lambda passed with the bind reference sets the events list's adapter to null, so that
     * list no longer holds eventsAdapter.
     */
    private val binding by b_2.i0(this, FragmentEventsListBinding::bind) { it.eventsRecyclerView.adapter = null }

    private val viewModel: EventFilterViewModel by viewModels()
    private val executor = g_2.K(this)

    /**
     * Both adapters belong to the fragment instance rather than its view, so they keep their
     * contents when the view is rebuilt. The search screen passes true for the first argument
     * where this screen passes false.
     */
    private val eventsAdapter = EventsAdapter(
        false,
        { event -> viewModel.onEventClicked(event) },
        { event -> viewModel.toggleFollow(event) },
        { viewModel.loadNextPage() },
    )

    private val headerAdapter = EventsHeaderAdapter { item -> viewModel.onHeaderClicked(item) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs in onViewCreated, so the event is tracked again each time the view is rebuilt,
        // for example when the user comes back from the back stack.
        viewModel.analytics.tracker.track(AnalyticsEvent("event_overview_view", AnalyticsScreens.EVENT_OVERVIEW))

        // The root takes the top system inset as top padding, which keeps the header below the
        // status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            root.setPadding(root.paddingLeft, insets.systemWindowInsetTop, root.paddingRight, root.paddingBottom)
            insets
        }
        // The list takes the bottom inset as padding instead, so its last rows can scroll clear of
        // the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.eventsRecyclerView) { list, insets ->
            list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, insets.systemWindowInsetBottom)
            insets
        }

        val color = ThemeColors.resolve(R.attr.backgroundColor, binding.root)
        requireActivity().window.statusBarColor = color

        binding.swipeRefresh.setColorSchemeColors(
            ThemeColors.resolve(com.davemorrissey.labs.subscaleview.R.attr.colorPrimary, binding.swipeRefresh),
        )
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }

        binding.eventsListHeaderRecyclerView.addItemDecoration(SpacingItemDecoration(R.dimen.spacing_general_small, 3))

        binding.eventsListHeaderRecyclerView.adapter = headerAdapter
        binding.eventsRecyclerView.adapter = eventsAdapter

        // The emitted value is ignored. Every emission redraws all event rows.
        viewModel.followFollowedEvent.observe(viewLifecycleOwner) { eventsAdapter.notifyDataSetChanged() }
        viewModel.notificationStatusChanged.observe(viewLifecycleOwner) { headerAdapter.notifyDataSetChanged() }
        viewModel.openEventEvent.observe(viewLifecycleOwner) { direction ->
            findNavController().navigate(direction)
        }
        viewModel.loading.observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it }
        viewModel.filterResults.observe(viewLifecycleOwner) { headerAdapter.submitList(it as List<SelectableEventFilterPreset>) }
        // The has-more flag is true only while the view model's pagination has a next link. A null
        // pagination or a null next link gives false.
        viewModel.visibleFilters.observe(viewLifecycleOwner) {
            eventsAdapter.submitEvents(it, viewModel.pagination?.links?.next != null)
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen background goes back on the status bar each time the screen resumes.
        requireActivity().window.statusBarColor = ThemeColors.resolve(R.attr.backgroundColor, binding.root)
    }

    /**
     * This undoes the colour set in onViewCreated and onResume, so the next screen starts with the
     * scrim colour.
     */
    override fun onPause() {
        super.onPause()
        val color = requireContext().getColor(R.color.status_bar_color_scrim)
        requireActivity().window.statusBarColor = color
    }
}
