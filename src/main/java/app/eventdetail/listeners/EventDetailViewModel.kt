/*
 * Holds the state of one event detail sheet, keyed by the event id pushed into eventIdTrigger.
 * Each new id drives three switchMap chains: one syncs the event and observes it from the
 * repository, one loads followed participants, and one loads routes. The sheet actions read the
 * current id or event and then emit a navigation direction or start a browser intent.
 */
package app.eventdetail.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network.apiCall
import app.network.unwrap
import app.profile.RoleSelectionTracker
import app.sync.EventRepository
import app.sync.EventSyncCoroutine
import app.sync.FetchRacesFilteredSuspend
import app.sync.FollowingRefreshContinuation
import app.sync.ParticipantRepository
import app.sync.RaceRepository
import app.weather.MappingLambda
import kotlinx.coroutines.launch
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDirections
import app.livedata.MutableSingleEvent
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

class EventDetailViewModel(
    private val eventRepository: EventRepository,
    private val participantsRepository: ParticipantRepository,
    private val raceRepository: RaceRepository,
    private val settings: RoleSelectionTracker,
) : BaseViewModel() {

    val eventIdTrigger = MutableLiveData<Long>()

    /**
     * For each new id, this starts a sync in viewModelScope and immediately returns the
     * repository's observed event, so stored data can show while the sync runs. switchMap stops
     * forwarding the previous id's source.
     */
    val eventLiveData = eventIdTrigger.switchMap { eventId ->
        viewModelScope.launch {
            unwrap(apiCall(EventSyncCoroutine(eventRepository, eventId, null)))
        }

        eventRepository.observeEventById(eventId)
    }

    /**
     * Observers see a new state only when the mapped value differs from the last one.
     */
    val eventState = eventLiveData.map(MappingLambda(11)).distinctUntilChanged()

    val followingLiveData = eventIdTrigger.switchMap { eventId ->
        liveData {
            unwrap(
                apiCall(FollowingRefreshContinuation(eventId, participantsRepository, null)),
            )?.let {
                emit(it)
            }
        }
    }

    val routesLiveData = eventIdTrigger.switchMap { eventId ->
        liveData {
            unwrap(
                apiCall(FetchRacesFilteredSuspend(raceRepository, eventId, "route", false, null)),
            )?.let { emit(it) }
        }
    }

    // What the event detail sheet (EventDetailBottomSheetFragment) calls on its view model
    val analytics get() = settings

    /** Where the sheet leads (the event's timeline), handed on once. */
    val openEventEvent = MutableSingleEvent<NavDirections>()

    /** Opens the shown event: its timeline. */
    fun openRaceSection() {
        // Does nothing before any id has been set.
        val eventId = eventIdTrigger.value ?: return
        openEventEvent.value = OpenEventTimeline(eventId)
    }

    /** Opens the event's website in the browser; nothing when it has none. */
    fun showInformation(context: Context) {
        val website = eventLiveData.value?.website ?: return
        // FLAG_ACTIVITY_NEW_TASK lets the browser start even when context is not an Activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(website)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The direction to an event's timeline, with the event_id argument the timeline reads. */
    data class OpenEventTimeline(val eventId: Long) : NavDirections {
        override val actionId: Int get() = R.id.timeline
        override val arguments: Bundle get() = Bundle().apply { putLong("event_id", eventId) }
    }
}
