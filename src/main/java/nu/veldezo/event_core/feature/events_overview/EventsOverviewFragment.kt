/*
 * Runs the home overview, a collapsing app bar header with two decorative shapes over a list of
 * event sections, with search and pull to refresh. The fragment listens to the app bar's offset
 * itself: as the bar collapses, the shapes slide sideways, pull to refresh is allowed only when
 * the bar is fully expanded, and the status bar switches to the scrim colour once the bar is fully
 * collapsed. Header and event data come from EventOverviewViewModel flows collected for the view's
 * lifetime. Clicks and the country picker's result go back to the view model, which emits
 * navigation directions. The shape views are looked up by tag once the view exists and are cleared
 * together with the binding.
 */
package nu.veldezo.event_core.feature.events_overview

import analytics.AnalyticsScreens
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.c_2
import androidx.camera.core.impl.utils.executor.g_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsEvent
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import sports.SportFilterState
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEventsOverviewBinding
import events.overview.EventOverviewViewModel
import events.overview.EventsOverviewAdapter
import events.overview.ProfileStatusCollector
import androidx.lifecycle.viewModelScope
import nu.veldezo.event_core.data.model.Sport
import eventsoverview.EventsOverviewHeaderAdapter
import androidx.core.view.ViewCompat
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.event.tasks.StartupViewModel
import theme.ThemeColors

@AndroidEntryPoint
class EventsOverviewFragment : Hilt_EventsOverviewFragment(), AppBarLayout.OnOffsetChangedListener {

    /**
     * Besides detaching the adapter, the lambda drops both shape references, so the fragment keeps
     * no header views.
     */
    val binding by b_2.i0(this, FragmentEventsOverviewBinding::bind) {
        it.recyclerView.adapter = null
        leftShape = null
        rightShape = null
    }

    /**
     * AppBarLayout reports 0 when the bar is fully expanded, down to -totalScrollRange when it is
     * fully collapsed. Refresh is enabled only at 0, so a downward drag on a partly collapsed bar
     * expands it and does not start a refresh.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        binding.swipeRefresh.setEnabled(verticalOffset >= 0)

        // Header shapes slide out sideways while the app bar collapses
        val percentage = abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange.toFloat()
        // Worked example: with totalScrollRange 200 and an offset of -100, percentage is 0.5. The
        // left shape then moves half its width to the left, and the right shape moves 0.1 of its
        // width to the right. The right shape stays put until the bar is more than 40% collapsed,
        // and at full collapse it moves 0.6 of its width.
        val leftPercentage = percentage * -1
        val rightPercentage = max(percentage - 0.4f, 0f)

        leftShape?.apply {
            translationX = measuredWidth * leftPercentage
        }
        rightShape?.apply {
            translationX = measuredWidth * rightPercentage
        }

        // Only an exact full collapse, where abs(offset) equals the scroll range, gets the scrim
        // colour.
        if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
            requireActivity().window.statusBarColor = requireContext().getColor(R.color.status_bar_color_scrim)
            return
        }

        // Every other offset, fully expanded or partway, leaves the status bar transparent.
        if (verticalOffset == 0) {
            requireActivity().window.statusBarColor = Color.TRANSPARENT
            return
        }

        requireActivity().window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Tracked in onCreate, so the event fires once per fragment instance and not again when only
     * the view is rebuilt. The first access here creates the fragment-scoped view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.analytics.tracker.track(AnalyticsEvent("event_overview_view", AnalyticsScreens.EVENT_OVERVIEW))
    }

    val viewModel: EventOverviewViewModel by viewModels()

    /**
     * Scoped to the activity, so favourite changes made on other screens reach this one.
     */
    private val sharedViewModel: StartupViewModel by activityViewModels()

    val navController by g_2.K(this)
    /**
     * Built lazily on first use in onViewCreated and then kept for the fragment's lifetime. The
     * profile-status lambda launches in viewModelScope, so that collection is not tied to the
     * view. The fourth callback does nothing.
     */
    private val eventsAdapter by lazy {
        EventsOverviewAdapter(
            Sport.entries,
            { event -> viewModel.onEventClicked(event) },
            { viewModel.viewModelScope.launch { ProfileStatusCollector(viewModel).collect() } },
            { },
            // The adapter's country listener: its "all countries" button (app.serial.EventHandler kind 3).
            { navController.navigate(R.id.action_events_overview_to_countryListFragment) },
        )
    }
    private val headerAdapter by lazy { EventsOverviewHeaderAdapter { type -> viewModel.onHeaderClicked(type) } }
    /**
     * These stay null until onViewCreated finds them and after the binding clears them, which is
     * why onOffsetChanged uses safe calls.
     */
    var leftShape: View? = null
    var rightShape: View? = null

    /**
     * Hilt fills this in during attach, before any of the lifecycle methods below use the
     * fragment.
     */
    @Inject
    lateinit var sportFilterState: SportFilterState

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, insets.systemWindowInsetBottom)
            insets
        }

        // findViewWithTag returns null when no child carries the tag, and a null shape is simply
        // never moved.
        leftShape = binding.header.findViewWithTag("shapeLeft")
        rightShape = binding.header.findViewWithTag("shapeRight")
        binding.swipeRefresh.setColorSchemeColors(
            ThemeColors.resolve(com.davemorrissey.labs.subscaleview.R.attr.colorPrimary, binding.swipeRefresh),
        )
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
        // The fragment itself is the listener, so every app bar scroll runs onOffsetChanged.
        binding.appBar.addOnOffsetChangedListener(this)

        binding.searchButton.setOnClickListener { viewModel.onSearchClicked() }
        binding.recyclerView.adapter = eventsAdapter

        c_2.Q(binding.header) {
            // Setting the end target to the header's height lets the refresh spinner come to rest
            // at the header's bottom edge instead of over it. The true argument lets the spinner
            // scale as it appears.
            binding.swipeRefresh.setProgressViewEndTarget(true, binding.header.height)
        }
        // The header's shapes move out to its edges once it is laid out
        c_2.Q(binding.header, app.coroutine.ViewActionHandler(4, this))

        // Any change to the activity-wide favourite states reloads the overview.
        sharedViewModel.favouriteStates.observe(viewLifecycleOwner) { viewModel.refresh() }

        // The country picker (CountryListFragment) answers "country" with the picked
        // "country_id": the events of that country open as a country preset does.
        setFragmentResultListener("country") { _, bundle ->
            bundle.getString("country_id")?.let { viewModel.onEventClicked(nu.veldezo.event_core.data.model.CountryFilterPreset(it)) }
        }

        viewModel.openEventEvent.observe(viewLifecycleOwner) { direction ->
            findNavController().navigate(direction)
        }

        // collectLatest drops the previous emission when a new one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.headers.collectLatest { headerAdapter.submitList(it) }
        }

        // Each collectLatest suspends for as long as its flow runs, so the two flows need separate
        // coroutines. Both are cancelled with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collectLatest { eventsAdapter.submitList(it) }
        }
    }

    // The app's configuration, as ViewActionHandler (kind 4, laying out the overview header) reads it.
    fun getConfigBridge(): config.ConfigBridge =
        (requireActivity().application as nu.veldezo.eventapp.EventApplication).configBridge
}
