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
import app.base.BaseViewModel
import app.config.EventConfig
import app.functions.MultiFunction
import app.functions.SwitchFunction
import app.livedata.LiveDataUtils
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
import app.sync.TimelineRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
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
    val eventId: Long = (if (!handle.contains("event_id")) -1L else handle.get<Long>("event_id")
        ?: throw IllegalArgumentException("Argument \"event_id\" of type long does not support null values")).let {
        if (it == -1L) {
            null
        } else it
    } ?: AppPreferences.getSelectedEventId() ?: -1L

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
    private val refreshTrigger = SingleLiveEvent(1)
    val refreshEvents = refreshTrigger
    private val toggleTrigger = SingleLiveEvent(1)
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
    val timelineWithRaceUpdates: LiveData<*>
    val timelineItems: LiveData<*>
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

        eventRepository.select(EventConfig.currentEvent())
        val profile = profileRepository.getProfile()
        val timelineSource = timelineRepository.getTimeline()
        val mediator = MediatorLiveData<Any?>()
        val onTimelineChanged = SourceUpdater(1, this, mediator)
        mediator.addSource(timelineSource, Observer(onTimelineChanged))
        _timeline = mediator
        timeline = _timeline
        timelineWithRaceUpdates = LiveDataUtils.combine(timeline, raceUpdatesEnabledState).map(MultiFunction(11))
        timelineItems = timeline.switchMap(SwitchFunction(5, this))
        following = LiveDataUtils.combine(participantsRepository.getFollowedParticipants(), profile)
            .map(MultiFunction(12))
        timelineWithFollowing = LiveDataUtils.combine(timeline, following).map(MultiFunction(13))
        viewModelScope.launch(block = EventDetailsJob(this))
        viewModelScope.launch(block = TimelineRefreshJob(this))
        mapper = MultiFunction(14)
    }

    fun isMultiEvent(): Boolean {
        if (AppPreferences.defaultPreferences.getBoolean("is_single_event", false)) {
            return false
        }
        return true
    }

    fun saveAlreadyOpenedEvent() {
        var openedEvents = AppPreferences.getOpenedEventIds(AppPreferences.defaultPreferences)
        AppPreferences.defaultPreferences.edit().apply {
            putString("opened_events", (openedEvents + listOf(eventId)).joinToString(","))
            apply()
        }
        dismissedState.value = false
    }

    fun logTimelineEventUpdateClick(name: String, id: Long) {
        roleTracker.client.track(
            com.google.android.gms.measurement.internal.T_2(
                "timeline_click_event_update",
                EventParamsBuilder(name, 12, id)
            )
        )
    }
}
