/*
 * Hosts the app's navigation host and decides where each launch lands. onCreate sets up the system
 * bars, asks Play for an immediate update, pushes five launcher shortcuts, and then either reuses
 * the view model's retained startup state or has the view model resolve the launch intent into
 * one. handleStartupState builds the navigation graph from that state and subscribes to the view
 * model and shared LiveData sources. On first creation it also routes a chat notification,
 * shortcut, tile, deep link or push payload. setupBottomNavigation rebuilds the bottom menu each
 * time participant or navigation data arrives, and onResume/onPause pair the destination listener
 * and the current-activity reference.
 */
package nu.veldezo.event_core.feature.main

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.IntentCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.event.tasks.GpsServiceToggle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import bottomnav.BottomNavUtils
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.squareup.moshi.Moshi
import com.garvizo.close.channel.sdk.CloseChannelController
import com.garvizo.close.channel.sdk.CloseChannelNotification
import config.DataSource
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMainBinding
import dates.DateFormatting
import directions.StartNumberDestination
import directions.WeatherDestination
import features.FeatureFlags
import java.time.ZoneOffset
import java.time.ZonedDateTime
import javax.inject.Inject
import logging.FragmentLifecycleLogger
import logging.AppLogger
import app.event.tasks.BaseActivity
import main.DestinationChangedListener
import app.event.tasks.MenuItemDefinition
import app.event.tasks.StartupViewModel
import app.display.ArticleAction
import app.display.ArticleItem
import app.display.EmptyAction
import app.display.LiveTracking
import model.NoTarget
import model.OfficialResults
import model.ParticipantAction
import app.display.ParticipantDetail
import model.ParticipantTarget
import model.RankingAction
import model.RankingTarget
import app.display.StartupDone
import app.display.StartupLoading
import model.TimelineAction
import model.TimelineTarget
import app.network.retry.NetworkErrorHandler
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.global.Feature
import app.compare.StateHolder
import theme.ThemeColors
import util.AppUtils

@AndroidEntryPoint
class MainActivity : BaseActivity() {
    /**
     * Activity-scoped, so it outlives configuration changes; that is why its startupState can be
     * non-null in onCreate after a rotation and be reused directly.
     */
    val eventViewModel: StartupViewModel by viewModels<StartupViewModel>()

    val sessionViewModel: StateHolder by viewModels<StateHolder>()

    /**
     * Unsynchronized lazy because it is only touched on the main thread; the first access is
     * setContentView in onCreate, which inflates the layout.
     */
    val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Resolving the NavHostFragment needs the content view already set, so the first read is in
     * handleStartupState, after setContentView.
     */
    val navController: NavController by lazy(LazyThreadSafetyMode.NONE) {
        binding.navhost.getFragment<NavHostFragment>().navController
    }

    /**
     * Registered recursively in onCreate so nested fragments are covered too, and unregistered in
     * onDestroy.
     */
    private val backPressCallback = FragmentLifecycleLogger()

    /**
     * Created on first access and bound to the inflated root view, so reading it before
     * setContentView would inflate the binding early.
     */
    val systemBarsHelper: SystemBarsHelper by lazy {
        SystemBarsHelper(this, binding.root)
    }

    /**
     * True only when the bar is visible, its item count is odd and a navigation-bar colour has
     * been published. For example, 5 items gives 5 % 2 = 1 and true, while 4 items gives false,
     * the even case in which setupBottomNavigation re-centres the center button.
     */
    val hasBottomMenuItems: Boolean
        get() = binding.bottomNavigation.visibility == View.VISIBLE &&
            binding.bottomNavigation.menu.size() % 2 != 0 &&
            ThemeColors.navigationBarColor.value != null

    val menuIds = listOf(
        R.id.events_overview,
        R.id.saved_events,
        R.id.profile,
        R.id.timeline,
        R.id.explore,
        R.id.ranking_list,
        R.id.rankingFilterFragment,
        R.id.searchRankingFragment
    )

    /**
     * Added to the nav controller in onResume and removed in onPause, so destination changes are
     * reported only while the activity is in the foreground.
     */
    private val destinationListener = DestinationChangedListener(this)

    /**
     * Registered as a field initializer because result launchers must exist before the activity is
     * started; the outcome is only logged, so a denial changes nothing here.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            AppLogger.log("notificationPermissionLauncher isGranted=[%s]", isGranted)
        }

    /**
     * Assigned in onCreate; onResume and onDestroy read it and so depend on onCreate having run
     * first.
     */
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * With IMMEDIATE here, the FLEXIBLE branches in onCreate and onDestroy are skipped and
     * updateListener is never registered.
     */
    val appUpdateMode = AppUpdateType.IMMEDIATE
    /**
     * In flexible mode, once the download completes, completeUpdate installs it and restarts the
     * app.
     */
    private val updateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager.completeUpdate()
        }
    }
    /**
     * Receives the outcome of the Play update flow; a cancelled or failed flow is only logged and
     * the app carries on with the installed version.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { activityResult ->
        if (activityResult.resultCode != RESULT_OK) {
            AppLogger.log("Update flow resultCode=[%s]", activityResult.resultCode)
        }
    }

    /**
     * Parses the "participant" JSON extra of push payloads in handleStartupState.
     */
    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var configBridge: DataSource
    /**
     * Built in onCreate, once configBridge has been injected.
     */
    private var navigationBridge: g.D_2? = null
    /**
     * Lets handleStartupState skip intent routing after a recreation, so a restored activity does
     * not act on the same launch intent a second time.
     */
    private var isRecreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is edge-to-edge before any content is laid
        // out; the check picks a dark status-bar style or a light one whose scrim and background
        // come from colour resources.
        enableEdgeToEdge(
            statusBarStyle = if (android.support.v4.media.session.b_2.K(this)) {
                SystemBarStyle.dark(Color.parseColor("#801b1b1b"))
            } else {
                SystemBarStyle.light(
                    getColor(R.color.status_bar_color_scrim),
                    getColor(R.color.background)
                )
            }
        )

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The application context is passed so the update manager holds no reference to this
        // activity.
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        if (appUpdateMode == AppUpdateType.FLEXIBLE) {
            appUpdateManager.registerListener(updateListener)
        }
        // The query is asynchronous; the flow starts only if an update is available and Play
        // allows the configured type for it, otherwise nothing happens.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(appUpdateMode)
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    activityResultLauncher,
                    AppUpdateOptions.newBuilder(appUpdateMode).build()
                )
            }
        }
        // Each push replaces any shortcut with the same id, so running onCreate again does not add
        // duplicates; the last argument comes back as the "shortcut_extra" read during intent
        // routing.
        addDynamicShortcut(
            "open_live_tracking",
            "Open live tracking",
            "Open live tracking",
            "shortcut_open_live_tracking"
        )
        addDynamicShortcut(
            "open_connect_start_number",
            "Connect start number",
            "Connect start number",
            "shortcut_open_connect_start_number"
        )

        addDynamicShortcut(
            "open_ranking_screen",
            "Open Rankings",
            "Open Rankings",
            "shortcut_open_ranking"
        )
        addDynamicShortcut(
            "open_selfie_screen",
            "Take a selfie",
            "Take a selfie",
            "shortcut_open_selfie"
        )
        addDynamicShortcut(
            "open_weather_forecast",
            "Weather forecast",
            "Weather forecast",
            "shortcut_open_weather_forecast"
        )

        // The second argument makes the callbacks also fire for child fragments, not only
        // top-level ones.
        supportFragmentManager.registerFragmentLifecycleCallbacks(backPressCallback, true)

        navigationBridge = g.D_2(this, configBridge)

        eventViewModel.analytics.setUserProperty("app_name", getString(R.string.app_name))

        // Notification posting is a runtime permission only from API 33, so older versions skip
        // the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        // A non-null bundle means the system is restoring the activity rather than handling a
        // fresh launch.
        isRecreated = savedInstanceState != null
        val startupState = eventViewModel.startupState
        // On a fresh launch the view model resolves the intent and calls back with the state; a
        // retained state is handled synchronously instead.
        if (startupState == null) {
            eventViewModel.handleDeepLink(intent) { state -> handleStartupState(state) }
        } else {
            handleStartupState(startupState)
        }
    }

    /**
     * Rebuilds the navigation graph with a start destination chosen from the startup state, then
     * wires all observers and finally routes the launch intent on the first creation only. Each
     * branch of the intent routing
     * returns, so at most one route is taken per launch.
     */
    fun handleStartupState(state: StartupState) {
        val ctrl = navController
        // A fresh graph is inflated on each call so the start destination can be set before
        // setGraph, which replaces the current graph and back stack.
        val graph = ctrl.navInflater.inflate(R.navigation.main_nav_graph)

        // An EventApp state starts on the timeline, the loading singleton on the events list, and
        // anything else, such as StartupDone, on the events overview.
        graph.setStartDestination(
            when (state) {
                is StartupState.EventApp -> R.id.timeline
                StartupLoading.instance -> R.id.eventsListFragment
                // StartupDone
                else -> R.id.events_overview
            }
        )

        // Only an EventApp start passes arguments: its event id under "event_id" as the start
        // destination's argument bundle.
        val args = if (state is StartupState.EventApp) {
            Bundle().apply { putLong("event_id", state.event.id) }
        } else {
            null
        }
        ctrl.setGraph(graph, args)

        // Only the left and right bar insets become padding; returning the insets unconsumed lets
        // children still handle top and bottom.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(left = sysBars.left, right = sysBars.right)
            insets
        }

        // Null colours are skipped, so the last applied navigation-bar colour stays.
        ThemeColors.navigationBarColor.observe(this) { color ->
            color?.let { window.navigationBarColor = it }
        }

        // Only an explicit false shows the toast; null and true are ignored.
        FeatureFlags.shared.observe(this) { enabled ->
            if (enabled == false) {
                Toast.makeText(this, R.string.err_feature_not_enabled, Toast.LENGTH_SHORT).show()
            }
        }

        // The GPS toggle runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before it finishes.
        eventViewModel.trackingLiveData.observe(this) { directions ->
            com.bumptech.glide.c_2.w(navController, directions)
            // A stored own-race GPS session starts the GPS tracking service, none stops it
            lifecycleScope.launch { GpsServiceToggle(this@MainActivity, directions != null).run() }
        }

        // Each retry message is shown as a short toast.
        NetworkErrorHandler.retryingState.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }

        eventViewModel.profileLiveData.observe(this) { directions ->
            com.bumptech.glide.c_2.w(navController, directions)
        }

        eventViewModel.participantsPagingData.observe(this) { }

        eventViewModel.mergedProfileLiveData.observe(this) { data ->
            AppLogger.log("opening... data %s", data)
            app.event.tasks.StartupCallback(this, 7).invoke(data) // the analytics user properties
        }

        // This observer, navigationStates and participants all rebuild the bottom menu for the
        // current event when non-null data arrives; null emissions are ignored.
        eventViewModel.participantsFlow.observe(this, Observer { data ->
            data?.let {
                setupBottomNavigation(ThemeColors.currentEvent.d())
            }
        })

        eventViewModel.navigationStates.observe(this) { data ->
            data?.let {
                setupBottomNavigation(ThemeColors.currentEvent.d())
                app.event.tasks.StartupCallback(this, 10).invoke(it) // A notification's action opens its screen
            }
        }

        // The onboarding part the profile tab hands on after a sign-in, or the timeline on its
        // resume, opens its screen
        eventViewModel.onboardingPart.observe(this) { data ->
            data?.let { app.event.tasks.StartupCallback(this, 5).invoke(it) }
        }
        // Handled by the same callback kind as onboardingPart.
        eventViewModel.participantStates.observe(this) { data ->
            data?.let { app.event.tasks.StartupCallback(this, 5).invoke(it) }
        }
        // A network error opens the outage dialog or shows its message; the event the app
        // switched to gets its own tabs
        NetworkErrorHandler.errors.observe(this) { data -> data?.let { app.event.tasks.StartupCallback(this, 8).invoke(it) } }
        ThemeColors.currentEvent.observe(this) { data -> data?.let { app.event.tasks.StartupCallback(this, 1).invoke(it) } }

        // Each participant in the list is passed on its own to the observer.
        eventViewModel.participants.observe(this) { data ->
            data?.let {
                setupBottomNavigation(ThemeColors.currentEvent.d())
                // A followed athlete who finished opens the race-finish dialog (once an athlete)
                it.forEach(app.timeline.FragmentObserver(17, this)::onChanged)
            }
        }

        // The progress indicator follows isLoading: shown while true, removed from layout while
        // false.
        eventViewModel.isLoading.observe(this) { loading ->
            binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
        }
        // The loading, error and refresh streams are only logged here.
        eventViewModel.loadingStates.observe(this) {
            AppLogger.log("loadingStates loaderRes=%s", it)
        }
        eventViewModel.errorStates.observe(this) {
            AppLogger.log("errorStates error=%s", it)
        }
        eventViewModel.refreshStates.observe(this) {
            AppLogger.log("REFRESH refreshStates=%s", it)
        }
        // The cast throws ClassCastException if the emitted value is not NavDirections.
        eventViewModel.navigationEvents.observe(this) { directions ->
            com.bumptech.glide.c_2.w(navController, directions as androidx.navigation.NavDirections)
        }
        // LiveData delivers its current values only once the activity is started, so until
        // isLoading first emits, this line decides that the indicator is hidden.
        binding.progress.visibility = View.GONE

        if (isRecreated) return

        val launchIntent = intent
        // A chat-channel notification wins over every other routing branch below.
        val notification = CloseChannelNotification.from(launchIntent)
        if (notification != null) {
            val channelId = notification.channelId
            val controller = CloseChannelController.getInstance(application)
            // The notification's flag picks the channel's info view instead of its message list.
            if (notification.openInInfoView) {
                controller.openChannelInfoView(this, channelId)
                return
            }
            controller.openChannelMessagesView(this, channelId)
            return
        }

        // Both extras are read up front, but the shortcut is checked first, so an intent carrying
        // both opens the shortcut's screen.
        val action = intent.getStringExtra("shortcut_extra")
        val tileUri = intent.getStringExtra("tile_extra")

        if (action != null) {
            // When shortcuts are not supported, a toast is shown and the action is dropped.
            if (ThemeColors.supportsShortcuts()) {
                val directions = when (action) {
                    "shortcut_open_ranking" -> K8.MainNavGraphDirections.e()
                    "shortcut_open_connect_start_number" -> StartNumberDestination()
                    "shortcut_open_live_tracking" -> K8.MainNavGraphDirections.f(7, 0L, 0L)
                    "shortcut_open_weather_forecast" -> {
                        // The weather destination receives the current time as a string with a
                        // literal 'Z' suffix, so the time is taken in UTC to match that suffix.
                        val now = ZonedDateTime.now(ZoneOffset.UTC)
                        // The pattern gives milliseconds as three digits, followed by a literal Z.
                        val formatted = DateFormatting.format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", now)
                        WeatherDestination(formatted)
                    }

                    "shortcut_open_selfie" -> ActionOnlyNavDirections(R.id.action_global_selfie)
                    else -> ActionOnlyNavDirections(R.id.action_global_selfie)
                }
                // Returning here keeps the deep-link and notification branches from also running.
                com.bumptech.glide.c_2.w(navController, directions)
                return
            }
            Toast.makeText(this, getString(R.string.screen_title_events_list), Toast.LENGTH_SHORT).show()
            return
        }

        if (tileUri != null) {
            // Only the presence of "tile_extra" matters; its value is never read.
            com.bumptech.glide.c_2.w(navController, K8.MainNavGraphDirections.f(3, 0L, 0L))
            return
        }

        // A deep-link URI is navigated only if the current graph matches it; an unmatched URI ends
        // routing without falling back to the notification extras.
        val uri = IntentCompat.getParcelableExtra(launchIntent, "extra_deep_link", Uri::class.java)
        if (uri != null) {
            if (navController.graph.matchDeepLink(NavDeepLinkRequest(uri, null, null)) != null) {
                navController.navigate(uri)
                return
            }
        } else {
            // A launch without extras has nothing left to route.
            val extras = launchIntent.extras ?: return
            // A missing or non-numeric id becomes -1; for example "42" gives 42 and "abc" gives
            // -1.
            val notificationId = extras.getString("notification_id")?.toLongOrNull() ?: -1L
            val category = extras.getString("category")
            val targetJson = extras.getString("click_target_data")
            AppLogger.log("Received notification target data: %s", targetJson)

            val target = model.ClickTargets.parse(targetJson)

            // A "category" extra marks a push payload; without it the method looks for a parcelled
            // NotificationAction further down.
            if (category != null) {
                // A missing extra leaves participant null, and then the participant categories
                // below dispatch nothing.
                val participant = extras.getString("participant")?.let { json ->
                    moshi.adapter(Participant::class.java).fromJson(json)
                }
                // A positive article id carried in the target takes precedence over the
                // "article_id" extra.
                val articleId = if (target is ArticleItem && target.articleId > 0) {
                    target.articleId
                } else {
                    // A missing or non-numeric "article_id" yields null.
                    extras.getString("article_id")?.toLongOrNull()
                }

                val viewModel = eventViewModel
                // Up to two actions are dispatched per payload: one for a known category, then the
                // target action below. For example, "participant_finished" with a ranking target
                // sends ParticipantDetail and then RankingAction, while an unknown category sends
                // only the target action.
                when (category) {
                    "participant_passed" ->
                        participant?.let {
                            viewModel.handleNotificationAction(
                                notificationId,
                                LiveTracking(it.id, it.raceId)
                            )
                        }

                    "participant_started" ->
                        participant?.let {
                            viewModel.handleNotificationAction(
                                notificationId,
                                LiveTracking(it.id, it.raceId)
                            )
                        }

                    "participant_finished" ->
                        participant?.let {
                            viewModel.handleNotificationAction(
                                notificationId,
                                ParticipantDetail(it.id)
                            )
                        }

                    "official_results" ->
                        viewModel.handleNotificationAction(notificationId, OfficialResults)
                }

                // For an article target, a positive id in the target wins, otherwise the fallback
                // id is used. For example, target id 0 with extra "15" gives ArticleAction(15),
                // and with neither present the result is EmptyAction.
                val targetAction: NotificationAction = when (target) {
                    is TimelineTarget -> TimelineAction
                    is RankingTarget -> RankingAction
                    is ArticleItem ->
                        (target.articleId.takeIf { it > 0 } ?: articleId)?.let { ArticleAction(it) }
                            ?: EmptyAction
                    is ParticipantTarget -> ParticipantAction(target.id, target.raceId)
                    is NoTarget -> EmptyAction
                    else -> EmptyAction
                }
                // Sent even when the action is EmptyAction.
                viewModel.handleNotificationAction(notificationId, targetAction)
                return
            }

            // Reached only for extras without a category, such as intents whose NotificationAction
            // was put in as a Parcelable.
            val notificationAction = BundleCompat.getParcelable(
                extras,
                "extra_notification_action",
                NotificationAction::class.java
            )
            if (notificationAction != null) {
                eventViewModel.handleNotificationAction(notificationId, notificationAction)
            }
        }
    }

    /**
     * Clears and refills the bottom menu from the feature flags for the given event, then rewires
     * it to the nav controller. Because it runs on every participant or navigation emission, each
     * step is written to be repeatable.
     */
    fun setupBottomNavigation(event: Event?) {
        val nav = binding.bottomNavigation

        // Styling is applied again on every call, so theme colour changes reach the bar the next
        // time it is rebuilt.
        BottomNavUtils.apply(
            nav,
            ThemeColors.navColor(),
            android.support.v4.media.session.b_2.C(this, R.attr.colorOnBackground)
        )

        nav.menu.clear()

        if (event == null) {
            // Without an event no menu items are added; the injected config must still be present
            configBridge
        } else {
            nav.menu.clear()

            // Route mode needs ROUTE enabled and LIVE_TRACKING disabled; with both enabled, the
            // tracking item is shown and the route item is not.
            val isRouteMode = Feature.ROUTE.isEnabled() && !Feature.LIVE_TRACKING.isEnabled()

            // The tracking and route entries can never both pass the filter, so at most five of
            // the six definitions are kept; timeline and explore are always kept.
            val items = buildList {
                add(MenuItemDefinition(
                    R.id.timeline,
                    R.drawable.ic_finish,
                    R.string.menu_item_timeline,
                    true,
                ))
                add(MenuItemDefinition(
                    R.id.explore,
                    R.drawable.ic_explore,
                    R.string.menu_item_explore,
                    true,
                ))
                add(MenuItemDefinition(
                    R.id.tracking,
                    R.drawable.ic_tracking,
                    R.string.general_live_tracking,
                    Feature.LIVE_TRACKING.isEnabled(),
                ))
                add(MenuItemDefinition(
                    R.id.route,
                    R.drawable.ic_my_location,
                    R.string.menu_item_route,
                    isRouteMode,
                ))
                add(MenuItemDefinition(
                    R.id.ranking_list,
                    R.drawable.ic_rankings,
                    R.string.menu_item_rankings,
                    Feature.RANKINGS.isEnabled()
                ))
                add(MenuItemDefinition(
                    R.id.profile,
                    R.drawable.ic_profile,
                    R.string.menu_item_profile,
                    Feature.PROFILE.isEnabled()
                ))
            }

            Feature.LIVE_TRACKING.applyIfEnabled {
                binding.background.visibility = View.VISIBLE
                binding.fabIcon.visibility = View.VISIBLE
            }

            if (isRouteMode) {
                binding.fabIcon.setImageDrawable(getDrawable(R.drawable.ic_my_location))
            }

            val filteredItems = items
                .filter { it.shouldAdd }
                .take(5)

            nav.menu.let { menu ->
                for (item in filteredItems) {
                    // Passing the current size as the order keeps items in list order.
                    menu.add(0, item.id, menu.size(), getString(item.labelRes))
                        .setIcon(item.iconRes)
                        .setCheckable(true)
                }
                // For example, with live tracking, rankings and profile all disabled, 2 items
                // remain; 2 % 2 == 0, so the center button is pinned to the bar's middle.
                if (menu.size() % 2 == 0) {
                    // Force center button to center-bottom if the menu is "even"
                    binding.centerButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = nav.id
                        endToEnd = nav.id
                        topToTop = nav.id
                        bottomToBottom = nav.id
                    }
                    binding.centerButton.translationY = 0F
                }
            }
        }

        // The first menu item becomes the graph's start destination, so back navigation from the
        // top level ends there; an empty menu keeps the start chosen in handleStartupState.
        if (nav.menu.size() != 0) {
            navController.graph.setStartDestination(nav.menu.getItem(0).itemId)
        }
        // setupWithNavController installs its own selection listener, which the listener set just
        // below replaces; the empty reselect listener means tapping the current tab does nothing.
        nav.setupWithNavController(navController)
        nav.setOnItemReselectedListener { }

        nav.setOnItemSelectedListener {
            NavigationUI.onNavDestinationSelected(it, navController)
        }

        nav.itemRippleColor = ThemeColors.rippleColor()
        binding.background.backgroundTintList = ThemeColors.tintList()
        binding.fabIcon.imageTintList = ThemeColors.tintList()

        androidx.camera.core.c_2.i(binding.centerButton, arrayOf(Feature.LIVE_TRACKING), false) { view ->
            (view as View).setOnClickListener {
                com.bumptech.glide.c_2.w(navController, K8.MainNavGraphDirections.f(7, 0L, 0L))
            }
        }
    }

    /**
     * Undoes the registrations made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (appUpdateMode == AppUpdateType.FLEXIBLE) appUpdateManager.unregisterListener(updateListener)
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(backPressCallback)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so neither the listener nor AppUtils keeps a reference to this
        // activity while it is not in the foreground.
        navController.removeOnDestinationChangedListener(destinationListener)
        AppUtils.currentActivity = null
    }

    override fun onResume() {
        super.onResume()
        // If the user left while an immediate update was in progress, resuming restarts its flow
        // so the update screen is shown again.
        if (appUpdateMode == AppUpdateType.IMMEDIATE) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() ==
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        activityResultLauncher,
                        AppUpdateOptions.newBuilder(appUpdateMode).build()
                    )
                }
            }
        }
        eventViewModel.handleOnboarding()
        // The view model gets a notification manager only when shortcuts are supported.
        if (ThemeColors.supportsShortcuts())
            eventViewModel.navigateTo(NotificationManagerCompat.from(this))

        navController.addOnDestinationChangedListener(destinationListener)
        AppUtils.currentActivity = this
    }

    /**
     * Builds a launcher shortcut whose intent reopens this activity. ACTION_VIEW is set because
     * shortcut intents need an action, and the action argument travels as "shortcut_extra" for
     * handleStartupState to route.
     */
    fun addDynamicShortcut(id: String, longLabel: String, shortLabel: String, action: String) {
        val shortcut = ShortcutInfoCompat.Builder(this, id)
            .setShortLabel(shortLabel)
            .setLongLabel(longLabel)
            .setIcon(IconCompat.createWithResource(resources, packageName, R.drawable.push_logo))
            .addCapabilityBinding("actions.intent.OPEN_APP_FEATURE")
            .setIntent(
                Intent(applicationContext, MainActivity::class.java).apply {
                    this.action = Intent.ACTION_VIEW
                    this.putExtra("shortcut_extra", action)
                }
            )
            .build()

        ShortcutManagerCompat.pushDynamicShortcut(this, shortcut)
    }

    companion object {
        const val STARTUP_MODE_NONE = 0
    }

    // What the shell's callback (app.event.tasks.StartupCallback) calls on it
    /** The in-app review hand-off (kind 13 reads it; this version never sets it: no review service). */
    lateinit var inAppReviewDelegate: Any

    /** Brings the profile's notification settings in line with the channels left on (kind 12). */
    fun syncNotificationSettings(enabled: Boolean?) {
        // The enabled argument is not read; the view model receives the notification manager and
        // takes the settings from it.
        eventViewModel.navigateTo(NotificationManagerCompat.from(this))
    }

    /** Hands [startupState] on once the lifecycle reaches [state] (kind 15). */
    suspend fun syncEvents(state: androidx.lifecycle.Lifecycle.State, startupState: StartupState) =
        app.event.tasks.LifecycleStartupJob(this, state, this, startupState).run()
}
