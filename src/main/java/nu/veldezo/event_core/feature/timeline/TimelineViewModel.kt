/*
 * Backs the event timeline screen. It resolves the current event id from the navigation argument
 * or the stored preference. It then builds LiveData pipelines from the timeline, participants and
 * profile repositories, and events feeds the timeline, feed and notification items. Progress,
 * refreshing and race-update state live in private flows. Separate calls write the event to
 * preferences and send click analytics.
 */
package nu.veldezo.event_core.feature.timeline

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import callbacks.ObserverCallback
import callbacks.SwitchMapCallback

import channels.EventChannel

import com.bumptech.glide.e_2

import config.EventConfigBridge

import defaults.Defaults

import editing.PreferenceEdit

import extensions.Extensions

import handlers.SourceHandler

import livedata.LiveDataCombiner

import logging.Analytics

import mapping.ItemMapper

import nu.veldezo.shared.data.model.Pagination

import prefs.Preferences

import repository.EventRepository
import repository.NotificationsRepository
import repository.ParticipantsRepository
import repository.ProfileRepository
import repository.SettingsRepository
import repository.TimelineRepository

import state.ReadOnlyState
import state.States

import tracking.EventUpdateParams
import tracking.TrackingEvent

import transform.LiveDataTransforms

import viewmodel.AppViewModel

class TimelineViewModel(
    savedStateHandle: SavedStateHandle,
    private val eventConfigBridge: EventConfigBridge,
    private val eventRepository: EventRepository,
    private val timelineRepository: TimelineRepository,
    private val participantsRepository: ParticipantsRepository,
    private val notificationsRepository: NotificationsRepository,
    private val profileRepository: ProfileRepository,
    private val settingsRepository: SettingsRepository,
    private val analytics: Analytics,
 ) : AppViewModel() {

    /**
     * Event id from the navigation argument, falling back to the stored event id, or -1 if neither is set
     */
    private val eventId: Long = run {
        // A missing key gives -1, but a present key with a null value makes construction throw.
        val argument = if (savedStateHandle.contains("event_id")) {
            savedStateHandle.get<Long>("event_id")
                ?: throw IllegalArgumentException("Argument \"event_id\" of type long does not support null values")
        } else {
            -1L
        }
        // -1 means unset. An argument of 42 gives 42. An argument of -1 with a stored id of 7
        // gives 7, and with no stored id the result stays -1.
        argument.takeIf { it != -1L } ?: Preferences.selectedEventId() ?: -1L
    }

    private lateinit var pagination: Pagination

    /**
     * Whether this is a multi-event app
     */
    val multiEventFlag = MutableLiveData(isMultiEvent())
    /**
     * Computed once from preferences at construction, so a later change to is_single_event is not
     * reflected unless the value is set again.
     */
    val multiEvent = multiEventFlag

    private val refreshTrigger = EventChannel(1)
    val refreshEvents = refreshTrigger

    private val scrollTrigger = EventChannel(1)
    val scrollEvents = scrollTrigger

    private val progressFlow = States.create(false)
    val progress = ReadOnlyState(progressFlow)

    /**
     * Starts from the stored event_race_updates flag, or true when it is absent. The flag is read
     * only at construction.
     */
    private val raceUpdatesFlow = States.create(Preferences.defaultPreferences.getBoolean("event_race_updates", true))
    private val raceUpdatesEnabled = e_2.j(raceUpdatesFlow)

    private val refreshingFlow = States.create(false)
    val refreshing = ReadOnlyState(refreshingFlow)

    /**
     * Initializers and init blocks run top to bottom, so the event repository is initialized
     * before profile and the pipelines below are created.
     */
    init {
        eventRepository.initialize(Defaults.create())
    }

    private val profile = profileRepository.profile()

    /**
     * The mediator observes the timeline repository's events through a SourceHandler bound to this
     * view model.
     */
    private val eventsMediator = run {
        val timelineEvents = timelineRepository.events()
        val mediator = MediatorLiveData<Any>()
        val handler = SourceHandler(this, 10, mediator)
        mediator.addSource(timelineEvents, ObserverCallback(26, handler))
        mediator
    }
    val events: MediatorLiveData<Any> = eventsMediator

    val timelineItems = LiveDataTransforms.map(LiveDataCombiner.combine(events, raceUpdatesEnabled), ItemMapper(4))

    val feedItems = LiveDataTransforms.switchMap(events, SwitchMapCallback(18, this))

    val participantItems = LiveDataTransforms.map(
        LiveDataCombiner.combine(participantsRepository.participants(), profile),
        ItemMapper(5)
    )

    /**
     * Depends on participantItems, so it must stay below it, because an initializer that read it
     * earlier would see null.
     */
    val notificationItems = LiveDataTransforms.map(LiveDataCombiner.combine(events, participantItems), ItemMapper(6))

    fun isMultiEvent(): Boolean {
        // An absent flag reads as false, so the app counts as multi-event by default.
        val singleEvent = Preferences.defaultPreferences.getBoolean("is_single_event", false)
        return !singleEvent
    }

    /**
     * Stores the current event in the preferences and resets the progress state
     */
    fun updateEventPreferences() {
        val list = Preferences.getStoredList(Preferences.defaultPreferences)
        // The stored list is read first and passed with eventId to the edit.
        Extensions.edit(Preferences.defaultPreferences, false, PreferenceEdit(1, eventId, list))
        // Progress is cleared only after the edit has been issued.
        progressFlow.setState(false)
    }

    fun trackEventUpdateClick(title: String, id: Long) {
        // The tracked event carries the clicked update's title and id.
        val event = TrackingEvent("timeline_click_event_update", EventUpdateParams(title, id))
        analytics.tracker.track(event)
    }

}
