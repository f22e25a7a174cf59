package app.timeline

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.analytics.EventParamsBuilder
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.global.Feature
import theme.ThemeColors
import app.base.BaseViewModel
import app.functions.MultiFunction
import app.functions.SwitchFunction
import app.livedata.LiveDataUtils
import app.livedata.LiveEvent
import app.livedata.SingleLiveEvent
import app.livedata.SourceUpdater
import app.prefs.AppPreferences
import app.profile.RoleSelectionTracker
import sports.SportFilterState
import app.sync.EventRepository
import app.sync.NotificationRepository
import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.sync.SettingsRepository
import app.sync.TimelineFetch
import app.sync.TimelineRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.shared.data.model.Pagination

class EventViewModel(
    handle: SavedStateHandle,
    application: Application,
    eventConfigBridge: SportFilterState,
    eventRepository: EventRepository,
    timelineRepository: TimelineRepository,
    participantsRepository: ParticipantRepository,
    notificationsRepository: NotificationRepository,
    profileRepository: ProfileRepository,
    settingsRepository: SettingsRepository,
    roleTracker: RoleSelectionTracker
) : BaseViewModel() {
    var pagination: Pagination? = null
    val application: Application = application
    private val eventConfigBridge: SportFilterState = eventConfigBridge

    // Falls back to the stored event id, or -1 when none is known
    var eventId: Long = (if (!handle.contains("event_id")) -1L else handle.get<Long>("event_id")
        ?: throw IllegalArgumentException("Argument \"event_id\" of type long does not support null values")).let {
        if (it == -1L) {
            null
        } else it
    } ?: AppPreferences.selectedEventId ?: -1L

    val eventRepository: EventRepository
    val timelineRepository: TimelineRepository
    val participantsRepository: ParticipantRepository
    val notificationsRepository: NotificationRepository
    val profileRepository: ProfileRepository
    val settingsRepository: SettingsRepository
    private val roleTracker: RoleSelectionTracker
    // The timeline's screen and handlers send their analytics through it under this name.
    val analytics: RoleSelectionTracker get() = roleTracker
    private val _multiEvent = MutableLiveData(isMultiEvent())
    val multiEvent: LiveData<Boolean> = _multiEvent
    private val refreshTrigger = LiveEvent(1)
    val refreshEvents = refreshTrigger
    private val toggleTrigger = LiveEvent(1)
    val toggleEvents = toggleTrigger
    private val dismissedState = MutableStateFlow(false)
    val dismissed: StateFlow<Boolean> = dismissedState.asStateFlow()
    val raceUpdatesEnabled = MutableStateFlow(
        AppPreferences.defaultPreferences.getBoolean("event_race_updates", true)
    )
    val raceUpdatesEnabledState: LiveData<Boolean> = raceUpdatesEnabled.asLiveData()
    val refreshingState = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = refreshingState.asStateFlow()
    private val _timeline: MediatorLiveData<Any?>
    val timeline: LiveData<Any?>
    // The timeline's own source, for the handlers that republish an edited timeline (app.text.MultiActionFunction kind 1)
    val mutableTimeline: MediatorLiveData<Any?> get() = _timeline
    val timelineWithRaceUpdates: LiveData<*>
    val timelineItems: LiveData<List<Any>>
    val following: LiveData<*>
    val timelineWithFollowing: LiveData<*>
    val mapper: MultiFunction

    init {
        this.eventRepository = eventRepository
        this.timelineRepository = timelineRepository
        this.participantsRepository = participantsRepository
        this.notificationsRepository = notificationsRepository
        this.profileRepository = profileRepository
        this.settingsRepository = settingsRepository
        this.roleTracker = roleTracker

        val profile = profileRepository.observeProfile()
        val timelineSource = timelineRepository.observeTimeline()
        val mediator = MediatorLiveData<Any?>()
        val onTimelineChanged = SourceUpdater(1, this, mediator)
        mediator.addSource(timelineSource, Observer(onTimelineChanged))
        _timeline = mediator
        timeline = _timeline
        timelineWithRaceUpdates = LiveDataUtils.combine(timeline, raceUpdatesEnabledState).map(MultiFunction(11))
        timelineItems = timeline.switchMap(SwitchFunction(5, this))
        following = LiveDataUtils.combine(participantsRepository.observeFollowing(), profile)
            .map(MultiFunction(12))
        timelineWithFollowing = LiveDataUtils.combine(timeline, following).map(MultiFunction(13))
        // The event first, then its timeline: the timeline is asked for the app's event, which the
        // fragment's event load sets after this view model is created.
        viewModelScope.launch { refreshAll() }
        mapper = MultiFunction(14)
    }

    fun isMultiEvent(): Boolean {
        if (AppPreferences.defaultPreferences.getBoolean("is_single_event", false)) {
            return false
        }
        return true
    }

    fun saveAlreadyOpenedEvent() {
        var openedEvents = AppPreferences.openedEventIds(AppPreferences.defaultPreferences)
        AppPreferences.defaultPreferences.edit().apply {
            putString("opened_events", (openedEvents + listOf(eventId)).joinToString(","))
            apply()
        }
        dismissedState.value = false
    }

    fun logTimelineEventUpdateClick(name: String, id: Long) {
        roleTracker.client.track(
            app.analytics.AnalyticsEvent(
                "timeline_click_event_update",
                EventParamsBuilder(name, 12, id)
            )
        )
    }

    // The members TimelineFragment (a readable version from another release) calls, written
    // from its calls and from the handlers beside it (FragmentObserver kind 0 builds the rows,
    // TimelineClickHandler kind 1 the following list, TimelineActionHandler kind 4 the next page,
    // ResolveOnboardingRoute the onboarding step, TimelineEventLoader the event load).

    /** The header components of the event's timeline (the header row list). */
    val headerItems: LiveData<List<TimelineHeaderComponent>> =
        timeline.map { (it as Timeline?)?.header.orEmpty() }

    /** The own profile and the followed participants, as the participant row list shows them. */
    val participants: LiveData<List<Any>> = following.map { value ->
        val state = value as FollowingState
        val own = state.following.firstOrNull { followed ->
            val participant = state.profile?.participant
            participant != null && (followed as? Participant)?.id == participant.id
        }
        val profile = if (own != null) state.profile?.copy(participant = own as Participant) else state.profile
        val items = buildList<Any?> {
            Feature.PROFILE.applyIfEnabled { add(profile) }
            addAll(state.following.filter { it !== own })
        }.filterNotNull()
        buildList {
            if (items.none { it is Profile } && Feature.PROFILE.isEnabled()) add("no_profile")
            addAll(items)
            add("add")
        }
    }

    /** Fired after a refresh so the list shows its newest rows. */
    val scrollToTop = SingleLiveEvent<Any>()

    /** The timeline is fetched (TimelineRefreshJob): the pull-to-refresh indicator shows. */
    val isRefreshing = MutableLiveData(false)

    /** The event switch only shows in an app with more than one event. */
    val eventSwitchVisible: LiveData<Boolean> = multiEvent

    /** The chat preview shows for an event with a chat (a close code). */
    val chatPreviewVisible: LiveData<Boolean> =
        ThemeColors.currentEvent.map { !it?.closeCode.isNullOrBlank() }

    /** Fired once per event: the fragment opens the welcome overlay. */
    val showWelcome = SingleLiveEvent<Any>()

    /** Fired once, after the welcome of an event was shown: the fragment shows the feature discovery. */
    val showFeatureDiscovery = SingleLiveEvent<Any>()

    /** The feature discovery points at the event switch, so it shows only in an app with more than one event. */
    fun canShowFeatureDiscovery(): Boolean = isMultiEvent()

    private val navigationChannel = Channel<Int>(Channel.BUFFERED)

    /** Navigation action ids the fragment navigates to. */
    val navigationRequests: Flow<Int> = navigationChannel.receiveAsFlow()

    /** Loads the event of this timeline and applies its colours (TimelineEventLoader). */
    suspend fun loadEvent() {
        val event = eventRepository.getEventById(eventId) ?: return
        ThemeColors.applyEvent(event)
    }

    /** Fetches the event and its timeline again. */
    fun refresh() {
        viewModelScope.launch(block = EventDetailsJob(this))
        viewModelScope.launch(block = TimelineRefreshJob(this))
    }

    private var pageLoad: Job? = null

    /** Loads the next (older) page of updates (TimelineActionHandler kind 4), one page at a time. */
    fun loadPreviousPage() {
        if (pageLoad?.isActive == true) return
        val nextPage = pagination?.links?.next ?: return
        pageLoad = viewModelScope.launch { mergeMoreTimeline(nextPage) }
    }

    /** Appends the page of updates at [nextPage] to the timeline; its paging replaces the old one. */
    suspend fun mergeMoreTimeline(nextPage: String) {
        val page = runCatching { TimelineFetch(timelineRepository, nextPage).invoke() }.getOrNull() ?: return
        val current = timeline.value as Timeline?
        pagination = page.pagination
        _timeline.value = current?.copy(updates = current.updates + page.updates) ?: page
    }

    /** Fetches the timeline again (the retry of the timeline's error view). */
    fun fetchEventTimeline() {
        viewModelScope.launch(block = TimelineRefreshJob(this))
    }

    /** The event and its timeline again, one after the other (after a follow change). */
    suspend fun refreshAll() {
        EventDetailsJob(this).invoke(viewModelScope)
        TimelineRefreshJob(this).invoke(viewModelScope)
    }

    /** Subscribes the profile to the event's newsletter (ShowLoadingFlow). */
    suspend fun requestNewsletter() = ShowLoadingFlow(this).invoke(viewModelScope)

    /** The loading state around the newsletter request (ShowLoadingFlow). */
    fun beforeLoad() = startLoading()

    fun afterLoad() = stopLoading()

    /** Whether the "this event is over" message shows (set by the timeline's start handler). */
    val showOutdatedEventMessage = MutableLiveData(false)

    /** The live tracking tab. */
    fun openLiveTracking() {
        navigationChannel.trySend(R.id.tracking)
    }

    /** A selfie was removed (from the selfie screen): its update leaves the timeline. */
    fun onSelfieRemoved() {
        refresh()
    }

    /**
     * Runs the onboarding step this user is at (ResolveOnboardingRoute): the profile's event
     * settings first, the stored anonymous settings otherwise; [showPart] gets the next part, and
     * [onFinished] runs when there is none.
     */
    suspend fun showOnboarding(onFinished: () -> Unit, showPart: (OnboardingPart) -> Unit) {
        val profile = profileRepository.getProfile()
        val settings = profile?.eventSettings ?: settingsRepository.getSettings()?.settings
        if (Feature.ROUTE.isEnabled() && !Feature.LIVE_TRACKING.isEnabled()) {
            AppPreferences.selectedRole = ProfileRole.SUPPORTER
            onFinished()
            return
        }
        val part = (settings?.onboarded ?: OnboardingPart.None).getNextPart(profile)
        if (part == null) onFinished() else showPart(part)
    }
    /** The paging of the shown timeline (the paged load resets the view model's to it). */
    fun currentPagination(): Pagination? = (timeline.value as Timeline?)?.pagination

    /** The "already opened" sheet's flag as the timeline header content reads it (ScreenContentLambda2 kind 1). */
    val showPlusBanner: StateFlow<Boolean> get() = dismissed

    /** Whether the timeline shows its header: while the timeline has header components. */
    val showHeader: LiveData<Boolean> = timeline.map { (it as? nu.veldezo.event_core.data.model.Timeline)?.header?.isNotEmpty() ?: false }

    /** The chat registration's failure callback (CloseUserRegistration, CloseRegistrationCallback): logs the chat SDK's error. */
    val placeholder: (com.garvizo.close.channel.sdk.CloseChannelError) -> Unit = { error -> MultiFunction(15).invoke(error) }

    // The timeline's load registers the device user with the event's chat (once per install).
    init {
        viewModelScope.launch(block = CloseUserRegistration(this))
    }
}
