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

class EventDetailViewModel(
    private val eventRepository: EventRepository,
    private val participantsRepository: ParticipantRepository,
    private val raceRepository: RaceRepository,
    private val settings: RoleSelectionTracker,
) : BaseViewModel() {

    /**
     * Setting a new event ID restarts every switchMap below for that ID.
     */
    val eventIdTrigger = MutableLiveData<Long>()

    /**
     * Each new event ID starts a network sync in viewModelScope and at the same time returns the
     * locally observed event. The UI shows stored data first and gets updated when the sync writes
     * to the repository.
     */
    val eventLiveData = eventIdTrigger.switchMap { eventId ->
        viewModelScope.launch {
            unwrap(apiCall(EventSyncCoroutine(eventRepository, eventId, null)))
        }

        eventRepository.observeEventById(eventId)
    }

    /**
     * distinctUntilChanged stops repository re-emissions with the same mapped state from reaching
     * observers again.
     */
    val eventState = eventLiveData.map(MappingLambda(11)).distinctUntilChanged()

    val followingLiveData = eventIdTrigger.switchMap { eventId ->
        liveData {
            // When the call fails, unwrap yields null and nothing is emitted, so observers keep
            // their last value.
            unwrap(
                apiCall(FollowingRefreshContinuation(eventId, participantsRepository, null)),
            )?.let {
                emit(it.participants)
            }
        }
    }

    val routesLiveData = eventIdTrigger.switchMap { eventId ->
        liveData {
            // Only races with routes are fetched here. The "route" filter and false are passed
            // through unchanged to FetchRacesFilteredSuspend.
            unwrap(
                apiCall(FetchRacesFilteredSuspend(raceRepository, eventId, "route", false, null)),
            )?.let { emit(it) }
        }
    }
}
