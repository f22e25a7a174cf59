package nu.veldezo.event_core.feature.explore

import analytics.EventProperties
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.text.format.DateFormat
import android.view.View
import androidx.camera.core.c_2
import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.measurement.internal.T_2
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import data.RankingFilterDao
import app.explore.FeaturedAdapter
import app.program.ui.RaceTimelineAdapter
import app.explore.WeatherViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.databinding.FragmentExploreBinding
import nu.veldezo.event_core.global.Feature
import app.timeline.ShortcutAdapter
import state.AppEvents
import theme.ThemeColors
import app.timeline.AppBarOutlineProvider
import ui.PastEventAdapter

@AndroidEntryPoint
class ExploreFragment : Hilt_ExploreFragment(), AppBarLayout.OnOffsetChangedListener {

    @Inject lateinit var rankingFilterDao: RankingFilterDao

    /**
     * The teardown lambda releases the Compose header and detaches every adapter, because the
     * adapters are fields that outlive the view and would otherwise keep the old RecyclerViews
     * alive.
     */
    private val binding: FragmentExploreBinding by b_2.i0(this, FragmentExploreBinding::bind) { binding ->
        binding.headerCompose.disposeComposition()
        // Passing true to swapAdapter removes and recycles the current views, so none are carried
        // over to the next view instance.
        binding.featuredRecycler.swapAdapter(null, true)
        binding.sponsorRecycler.swapAdapter(null, true)
        binding.upcomingRecycler.swapAdapter(null, true)
        binding.pastRecycler.swapAdapter(null, true)
    }

    private val viewModel: WeatherViewModel by viewModels()

    private val navController by g_2.K(this)

    /**
     * The adapters are created once per fragment, not per view, so their lists survive a view
     * rebuild and are rebound in onViewCreated.
     */
    private val featuredAdapter = FeaturedAdapter { viewModel.openFeaturedEvent(it) }
    private val upcomingAdapter = ShortcutAdapter(this) { viewModel.openShortcut(it) }
    private val pastAdapter = PastEventAdapter { viewModel.openPastEvent(it) }
    private val sponsorAdapter = RaceTimelineAdapter { viewModel.openRace(it) }

    /**
     * This is lazy because requireContext() throws before the fragment is attached, so the format
     * is only built on first use.
     */
    private val dateFormat by lazy {
        DateFormat.getDateFormat(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.tracker.track(T_2("explore_view", EventProperties(null, 3)))

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the app bar takes the status bar inset, so the header background draws behind
            // the bar while its contents sit below it.
            binding.appBarLayout.updatePadding(top = systemBars.top)
            insets
        }
        // This stops the container's layout changes from animating the ancestors, which would
        // otherwise fight the AppBarLayout scrolling.
        binding.contentContainer.layoutTransition.setAnimateParentHierarchy(false)

        // Runs the callback only when live tracking is available for this view
        c_2.i(binding.liveTrackingButton, arrayOf(Feature.LIVE_TRACKING), true) {
            viewModel.openLiveTracking()
        }
        binding.searchButton.setOnClickListener { viewModel.openSearch() }
        binding.notificationButton.imageTintList = ThemeColors.tintList()

        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }

        binding.appBarLayout.run {
            addOnOffsetChangedListener(this@ExploreFragment)

            // Clipping to the outline makes the shape from AppBarOutlineProvider visible; without
            // it the provider only affects the shadow.
            clipToOutline = true
            outlineProvider = AppBarOutlineProvider(this, 1)
        }

        binding.featuredRecycler.adapter = featuredAdapter
        binding.upcomingRecycler.adapter = upcomingAdapter
        binding.pastRecycler.adapter = pastAdapter

        binding.sponsorRecycler.adapter = sponsorAdapter

        binding.headerCompose.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FeaturedGridHeaderWithHeroBanner()
            }
        }

        // The weather composable is only given content when the feature is enabled; otherwise the
        // view stays empty.
        if (Feature.WEATHER.isEnabled()) {
            binding.weatherCompose.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    WatchOtherViewWithIcon()
                }
            }
        }

        // Any change of the current event reloads every list below, so the screen always matches
        // the selected event.
        AppEvents.currentEvent.observe(viewLifecycleOwner) { viewModel.refresh() }
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = it }
        viewModel.featuredEvents.observe(viewLifecycleOwner) { featuredAdapter.submitList(it) }
        viewModel.upcomingEvents.observe(viewLifecycleOwner) { upcomingAdapter.submitList(it) }
        viewModel.pastEvents.observe(viewLifecycleOwner) { pastAdapter.submitList(it) }
        viewModel.raceTimeline.observe(viewLifecycleOwner) { sponsorAdapter.submitList(it) }
        viewModel.showRaceTimeline.observe(viewLifecycleOwner) { binding.sponsorRecycler.isVisible = it }

        // The weather load is tied to the fragment lifecycle, not the view lifecycle, so it keeps
        // running while the view is rebuilt.
        lifecycleScope.launch {
            viewModel.loadWeather()
        }
    }

    /**
     * A verticalOffset of 0 means the app bar is fully expanded; any negative value means it is
     * partly collapsed.
     */
    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        binding.swipeRefreshLayout.isEnabled =
            verticalOffset == 0 // Only refresh on swipe down if header is all the way up
    }
}
