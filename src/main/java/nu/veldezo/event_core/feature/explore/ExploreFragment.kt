package nu.veldezo.event_core.feature.explore

import analytics.EventProperties
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.text.format.DateFormat
import android.view.View
import androidx.camera.core.c_2
import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import app.database.RankingFilterDao
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.NotificationDialog
import app.explore.ExploreActionHandler
import app.explore.ExploreClickListener
import app.explore.ExploreContentLambda
import app.explore.ExploreHeaderAdapter
import app.explore.ExploreInsetsListener
import app.explore.FeaturedAdapter
import app.program.ui.RaceTimelineAdapter
import app.explore.WeatherViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.databinding.FragmentExploreBinding
import nu.veldezo.event_core.global.Feature
import app.timeline.ShortcutAdapter
import theme.ThemeColors
import app.timeline.AppBarOutlineProvider

@AndroidEntryPoint
class ExploreFragment : Hilt_ExploreFragment(), AppBarLayout.OnOffsetChangedListener {

    companion object {
        /** The view binding delegate's property, as the Java listeners of this screen read it. */
        @JvmField
        val viewBindingProperties = arrayOf(ExploreFragment::binding)
    }

    @Inject lateinit var rankingFilterDao: RankingFilterDao

    /**
     * The teardown handler detaches every adapter and the refresh listener, because the adapters
     * are fields that outlive the view and would otherwise keep the old RecyclerViews alive.
     */
    val binding: FragmentExploreBinding by b_2.i0(this, FragmentExploreBinding::bind) { binding ->
        ExploreActionHandler(11, this).invoke(binding)
    }

    val viewModel: WeatherViewModel by viewModels()

    val navController by g_2.K(this)

    /**
     * The adapters are created once per fragment, not per view, so their lists survive a view
     * rebuild and are rebound in onViewCreated. Each hands its clicks to the handler kind of its
     * list: header components, races (timetable), shortcuts and featured updates.
     */
    val headerAdapter = ExploreHeaderAdapter(ExploreActionHandler(12, this))
    val upcomingAdapter = RaceTimelineAdapter(this) { ExploreActionHandler(1, this).invoke(it) }
    val pastAdapter = ShortcutAdapter { ExploreActionHandler(2, this).invoke(it) }
    val sponsorAdapter = FeaturedAdapter(ExploreActionHandler(3, this))

    /** The shortcut list's scroll listener, replaced whenever the list changes layout. */
    var rankingFilter: RecyclerView.OnScrollListener? = null

    /**
     * This is lazy because requireContext() throws before the fragment is attached, so the format
     * is only built on first use.
     */
    private val dateFormat by lazy {
        DateFormat.getDateFormat(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.dispatcher?.tracker?.track(AnalyticsEvent("explore_view", EventProperties(null, 3)))

        // The toolbar content takes the system bar insets; pulling down refreshes every list.
        val insetsListener = ExploreInsetsListener(this)
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbarContent, insetsListener)
        binding.swipeRefresh.setOnRefreshListener(insetsListener)

        // The following button is shown and tinted only when live tracking is available.
        c_2.i(binding.favoritesButton, arrayOf(Feature.LIVE_TRACKING), true, ExploreActionHandler(4, this))
        binding.notificationsButton.setOnClickListener(ExploreClickListener(this, 0))
        binding.notificationsButton.imageTintList = ThemeColors.tintList()

        binding.appBarLayout.run {
            addOnOffsetChangedListener(this@ExploreFragment)

            // Clipping to the outline makes the shape from AppBarOutlineProvider visible; without
            // it the provider only affects the shadow.
            clipToOutline = true
            outlineProvider = AppBarOutlineProvider(this, 1)
        }

        binding.headerRecycler.adapter = headerAdapter
        binding.raceRecycler.adapter = upcomingAdapter
        binding.widgetRecycler.adapter = pastAdapter
        binding.featuredRecycler.adapter = sponsorAdapter

        binding.newsletterBlock.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ExploreContentLambda(this@ExploreFragment, 1).invoke(currentComposer, 0)
            }
        }

        // The weather composable is only given content when the feature is enabled; otherwise the
        // view stays empty.
        if (Feature.WEATHER.isEnabled()) {
            binding.forecastCard.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    ExploreContentLambda(this@ExploreFragment, 2).invoke(currentComposer, 0)
                }
            }
        }

        // Each list goes to the handler kind that fills its view and shows or hides its header.
        NotificationDialog.hasUnread.observe(viewLifecycleOwner) { ExploreActionHandler(0, this).invoke(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoading.collect { ExploreActionHandler(5, this@ExploreFragment).invoke(it) }
        }
        viewModel.header.observe(viewLifecycleOwner) { ExploreActionHandler(6, this).invoke(it) }
        viewModel.races.asLiveData().observe(viewLifecycleOwner) { ExploreActionHandler(7, this).invoke(it) }
        viewModel.shortcuts.observe(viewLifecycleOwner) { ExploreActionHandler(8, this).invoke(it) }
        viewModel.events.observe(viewLifecycleOwner) { ExploreActionHandler(9, this).invoke(it) }
        viewModel.contacts.observe(viewLifecycleOwner) { ExploreActionHandler(10, this).invoke(it) }
    }

    /**
     * A verticalOffset of 0 means the app bar is fully expanded; any negative value means it is
     * partly collapsed.
     */
    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        binding.swipeRefresh.isEnabled =
            verticalOffset == 0 // Only refresh on swipe down if header is all the way up
    }

    // A day of the forecast row (app/weather2/WeatherForecastItems) opens the forecast sheet
    // for that day, its start as the forecast button gives today's (ExploreMessageProvider)
    fun onWeatherDayClick(day: app.display.WeatherDay) {
        val start = day.date.toLocalDate().atStartOfDay(java.time.ZoneId.systemDefault())
        val formatted = dates.DateFormatting.format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", dates.DateFormatting.toUtc(start))
        com.bumptech.glide.c_2.w(navController, app.explore.ExploreToWeatherForecastAction(formatted))
    }
}
