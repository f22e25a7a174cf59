/*
 * Shows one event's timeline: a header list, a row of followed participants and a feed of updates,
 * each filled by observing the view model and submitting lists to adapters built once per
 * fragment. Click handlers get this fragment and a numeric kind, and reach back through
 * eventViewModel(), binding() and navController(). onCreate registers the selfie result listener
 * and may load the event, onResume starts either the welcome or the onboarding, and onViewCreated
 * wires views, observers and collectors. App bar offsets drive swipe refresh and the status bar
 * color, and an event switch clears the bottom navigation back stacks before opening the event
 * list.
 */
package nu.veldezo.event_core.feature.timeline

import analytics.EventProperties
import analytics.NoProperties
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.put
import android.support.v4.media.session.trigger
import android.support.v4.media.session.viewBinding
import android.view.View
import androidx.camera.core.impl.utils.executor.lazyNavController
import androidx.camera.core.setupFeatureView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garvizo.close.channel.sdk.CloseChannelController
import config.ConfigBridge
import feature.timeline.header.TimelineHeaderAdapter
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.event.tasks.StartupViewModel as MainViewModel
import app.databinding.FragmentTimelineBinding
import nu.veldezo.event_core.global.Feature
import app.prefs.AppPreferences
import navigation.NavigationHelper.navigate as navigateSafely
import theme.ThemeColors
import app.home.RaceJourneyContent
import app.timeline.ActionClickListener
import app.timeline.AppBarOutlineProvider
import nu.veldezo.event_core.data.model.OnboardingPart
import app.timeline.ItemSpacingDecoration
import app.timeline.ParticipantTimelineAdapter
import app.timeline.ScrollToTopListener
import app.timeline.TimelineActionHandler
import app.timeline.TimelineClickHandler
import app.timeline.TimelineAdapter
import app.timeline.TimelineBannerState
import app.ui.banner.BannerController
import callback.Action
import app.timeline.EventViewModel as TimelineViewModel

class TimelineFragment : Hilt_TimelineFragment(), AppBarLayout.OnOffsetChangedListener {

    @Inject
    lateinit var configBridge: ConfigBridge

    /**
     * The block given to the delegate removes this fragment from the app bar's offset listeners,
     * undoing the registration made in onViewCreated.
     */
    val binding by viewBinding(FragmentTimelineBinding::bind) {
        it.appBarLayout.removeOnOffsetChangedListener(this)
    }

    val viewModel: TimelineViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    val navController by lazyNavController()

    // The timeline's handlers (app.timeline) reach the view model, binding, nav controller and
    // lists through these.
    fun eventViewModel(): TimelineViewModel = viewModel

    fun binding(): FragmentTimelineBinding = binding

    fun navController() = navController

    /**
     * Built when the fragment is constructed, so the same adapter serves every view the fragment
     * recreates; Feature.PROFILE is read once, at that point.
     */
    private val participantAdapter =
        ParticipantTimelineAdapter(
            fragment = this,
            showOwnProfile = Feature.PROFILE.isEnabled(),
            listener = TimelineClickHandler(this, 3),
            onProfileClick = TimelineActionHandler(this, 1),
            onFollowClick = TimelineActionHandler(this, 2)
        )

    private val headerAdapter =
        TimelineHeaderAdapter(
            this,
            TimelineClickHandler(this, 7)
        )

    /**
     * These are getters, not stored copies, so they read the adapter fields when called; a stored
     * copy of timelineAdapter, which is declared further down, would still be null at this point
     * of construction.
     */
    val adapter get() = participantAdapter

    val updatesAdapter get() = timelineAdapter

    val featuredAdapter get() = headerAdapter

    /**
     * The live tracking and sponsors callbacks are plain fragment methods wrapped by action(),
     * while the other callbacks go through the kind-numbered handlers.
     */
    private val timelineAdapter =
        TimelineAdapter(
            onProfileClick = TimelineClickHandler(this, 4),
            onFollowClick = TimelineClickHandler(this, 5),
            onSelfieClick = TimelineActionHandler(this, 9),
            onRefreshClick = TimelineActionHandler(this, 4),
            onUpdateClick = TimelineClickHandler(this, 6),
            onNewsletterClick = TimelineActionHandler(this, 5),
            onLiveTrackingClick = action(::openLastCloseChannel),
            onSponsorsClick = action(::navigateToTracxPlusSignupScreen)
        )

    /**
     * Adapts a no-argument lambda to Action; invoke returns the block's result, which is Unit for
     * both methods passed here.
     */
    private fun action(block: () -> Unit): Action = object : Action {
        override fun invoke(): Any? = block()
    }

    /** The timeline banner's state (TimelineClickHandler kinds 11 and 12). */
    val timelineState = TimelineBannerState { viewModel.refresh() }

    /** Called when the timeline is fetched again after a failure: shows the refresh indicator. */
    fun onTimelineRetry() {
        binding.swipeRefresh.isRefreshing = true
    }

    /**
     * Destinations whose back stacks are cleared before switching to another event
     */
    private val supportedIds = listOf(
        R.id.timeline,
        R.id.explore,
        R.id.ranking_list,
        R.id.rankingFilterFragment,
        R.id.searchRankingFragment,
        R.id.profile
    )

    private val statusBarScrimColor by lazy { requireContext().getColor(R.color.status_bar_color_scrim) }

    /**
     * Opens the messages view of the Close channel
     */
    fun openLastCloseChannel() {
        // The controller is looked up from the application object, and both trailing callbacks are
        // empty, so this fragment does not react to anything the messages view reports back.
        val instance = CloseChannelController.getInstance(requireActivity().application)
        instance.openChannelMessagesView(requireActivity(), null, {}, {})
    }

    private fun navigateToTracxPlusSignupScreen() {
        // Goes through the safe navigation helper with this fragment's nav controller rather than
        // calling navigate on it directly.
        navigateSafely(R.id.action_timeline_to_tracxPlusSignupFragment, navController)
    }

    /**
     * Switch to a different event
     */
    fun toggleEventSwitch() {
        // The switch is tracked first, so it is recorded even if the navigation below does not
        // happen.
        viewModel.analytics.client.track(AnalyticsEvent("timeline_click_event_switch", NoProperties))

        // Clear the back stacks of the bottom navigation destinations before switching events
        val controller = navController
        supportedIds.forEach {
            controller.clearBackStack(it)
        }

        // Re-enable race updates
        AppPreferences.defaultPreferences.edit {
            // Stores true under event_race_updates, so the next event starts with race updates
            // turned on again.
            put("event_race_updates" to true)
        }

        val destinationController = navController
        // Fails when the config bridge has not been injected yet
        configBridge
        navigateSafely(R.id.action_timeline_to_eventsListFragment, destinationController)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset runs from 0 (app bar fully expanded) down to minus the total scroll
        // range, so pull-to-refresh works only while the bar is fully expanded and does not fight
        // the bar's own scrolling.
        binding.swipeRefresh.isEnabled = verticalOffset >= 0

        // With a scroll range of 300: an offset of -300 gives the scrim color, 0 gives
        // transparent, and -120 falls through to the scrim. When the range is 0, an offset of 0
        // already matches this first branch, so the bar stays on the scrim.
        if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            requireActivity().window.statusBarColor =
                requireContext().getColor(R.color.status_bar_color_scrim)

        } else if (verticalOffset == 0) {
            requireActivity().window.statusBarColor =
                Color.TRANSPARENT

        } else {

            requireActivity().window.statusBarColor =
                requireContext().getColor(R.color.status_bar_color_scrim)
        }
    }

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate rather than onViewCreated, so the listener belongs to the
        // fragment and stays in place when the view is recreated.
        setFragmentResultListener("selfie_removed") { _, _ ->
            viewModel.onSelfieRemoved()
        }

        val eventId = viewModel.eventId
        // When no current event is set, the safe call yields null, which differs from any non-null
        // event id, so the event is loaded.
        if (ThemeColors.currentEvent.value?.id != eventId) {
            // Loads the event without blocking the main thread; done only when the themed current
            // event differs from this event id.
            lifecycleScope.launch {
                viewModel.loadEvent()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Resets to the scrim color, so a transparent status bar left by a fully expanded app bar
        // does not carry over to the next screen.
        requireActivity().window.statusBarColor =
            requireContext().getColor(R.color.status_bar_color_scrim)
    }

    override fun onResume() {
        super.onResume()

        val timelineViewModel = viewModel
        val eventId = viewModel.eventId
        val welcomeShownIds = AppPreferences.welcomeShown.toMutableList()

        // Only the first resume for an event id shows the welcome; the id is saved straight away,
        // so later resumes skip this branch.
        if (!welcomeShownIds.contains(eventId)) {

            welcomeShownIds.add(eventId)

            AppPreferences.defaultPreferences.edit {
                // The ids are stored as one semicolon-joined string: with stored ids 12 and 40 and
                // event 7, the saved value becomes 12;40;7.
                put("welcome_shown" to welcomeShownIds.joinToString(";"))
            }

            timelineViewModel.showWelcome.trigger()

            // Returning here means the welcome and the onboarding never start on the same resume;
            // the onboarding waits for a later one.
            return
        }

        val onboardingViewModel = viewModel
        // Onboarding parts are published through the activity-scoped view model, so views outside
        // this fragment can react to them; finishing the onboarding refreshes the timeline.
        val showOnboardingPart = { part: OnboardingPart -> mainViewModel.participantStates.value = part }
        val onOnboardingFinished = { viewModel.refresh() }
        // Each resume after the welcome launches another showOnboarding call, in the view model's
        // scope rather than the fragment's, so it is not tied to this view.
        onboardingViewModel.viewModelScope.launch {
            onboardingViewModel.showOnboarding(onOnboardingFinished, showOnboardingPart)
        }
    }
    //endregion

    //region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Track fragment view
        viewModel.analytics.client.track(AnalyticsEvent("timeline_view", EventProperties()))

        // Passing null removes any insets listener on the collapsing toolbar, so it falls back to
        // the default inset handling.
        ViewCompat.setOnApplyWindowInsetsListener(binding.collapsingToolbar, null)

        binding.headerContent.layoutTransition.setAnimateParentHierarchy(false)

        val composeView = binding.composeView
        // Disposes the composition together with the view tree's lifecycle, matching the
        // fragment's view rather than the fragment itself.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        composeView.setContent {
            // RaceJourneyContent returns a composable, which is invoked here with
            // openLastCloseChannel as its callback and the theme's primary color.
            RaceJourneyContent(::openLastCloseChannel, ThemeColors.primaryComposeColor())()
        }

        binding.switchEventArrow.imageTintList = ThemeColors.primaryTint()

        binding.eventSwitchButton.setOnClickListener {
            toggleEventSwitch()
        }

        binding.swipeRefresh.run {

            setOnRefreshListener {
                viewModel.refresh()
            }
        }

        binding.appBarLayout.run {
            // Registered on each new view; the binding delegate's block removes it again.
            addOnOffsetChangedListener(this@TimelineFragment)
            clipToOutline = true
            // Together with clipToOutline, the outline provider's shape clips the app bar's
            // drawing.
            outlineProvider = AppBarOutlineProvider(this, 0)
        }

        setupFeatureView(binding.liveTrackingButton, arrayOf(Feature.LIVE_TRACKING), true) {
            viewModel.openLiveTracking()
        }

        binding.headerRecycler.adapter = headerAdapter
        // The followed participants' row list (own profile, followed athletes, the add button)
        TimelineClickHandler(this, 8).invoke(binding.followingRecycler)

        binding.recyclerView.run {
            this.addItemDecoration(ItemSpacingDecoration(0, this))

            this.setOnScrollChangeListener(ScrollToTopListener(this@TimelineFragment, 0))

            binding.scrollToTopButton.setOnClickListener(ActionClickListener(0, this@TimelineFragment))

            this.adapter = timelineAdapter
        }

        mainViewModel.navigateTo(NotificationManagerCompat.from(requireContext()))

        // refreshStates lives in the activity-scoped view model, so any screen sharing it can make
        // this timeline refresh.
        mainViewModel.refreshStates.observe(viewLifecycleOwner) {
            viewModel.refresh()
        }

        viewModel.timelineItems.observe(viewLifecycleOwner) {
            // The three list observers below all follow the same pattern: each new list from the
            // view model replaces the adapter's current list.
            timelineAdapter.submitList(it)
        }

        viewModel.headerItems.observe(viewLifecycleOwner) {
            headerAdapter.submitList(it)
        }

        viewModel.scrollToTop.observe(viewLifecycleOwner) {
            binding.recyclerView.scrollToPosition(0)
        }

        // The newsletter card's subscription succeeded (ShowLoadingFlow turns refreshing on for a
        // while): the "Subscribed" banner shows with its text, and hides again (TimelineCollector kind 0);
        // it is built on its first show, not at the start
        val banner = lazy { TimelineActionHandler(this, 6).invoke() as BannerController }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.refreshing.collect {
                if (it) {
                    banner.value.message(getString(R.string.you_are_now_subscribed_to_the_newsletter))
                    banner.value.showBanner()
                } else if (banner.isInitialized()) {
                    banner.value.hideBanner()
                }
            }
        }

        // A separate signal from the refreshing flow above: this one drives only the swipe refresh
        // indicator.
        viewModel.isRefreshing.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = it
        }

        viewModel.participants.observe(viewLifecycleOwner) {
            participantAdapter.submitList(it)
        }

        viewModel.eventSwitchVisible.observe(viewLifecycleOwner) {
            binding.eventSwitchButton.isVisible = it
        }

        viewModel.chatPreviewVisible.observe(viewLifecycleOwner) {
            binding.composeView.isVisible = it
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the view lifecycle, so a recreated view replaces the previous collector.
            viewModel.navigationRequests.collect {
                // Each request from the view model goes through the safe navigation helper on this
                // fragment's nav controller.
                navigateSafely(it, navController)
            }
        }
    }
    //endregion

    companion object {
        /** The delegated properties' metadata that the header content (TimelineScreenLambda.java) reads. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf()
    }
}
