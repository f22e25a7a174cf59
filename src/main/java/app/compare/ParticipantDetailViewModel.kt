/*
 * Reads the participantId and raceId navigation arguments from saved state. It then exposes the
 * profile, the race, the participant and that race's participant list as observable streams from
 * the repositories. Finally it starts fetches for the participant, the race and all races on
 * viewModelScope. Everything is wired in init, so the streams exist as soon as the view model is
 * built. Fetch results reach the UI only through the data the repositories already observe, not
 * through return values.
 */
package app.compare

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import common.linkLiveData
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import sync.ParticipantRepository
import app.sync.ProfileRepository
import sync.RaceRepository

class ParticipantDetailViewModel(
    savedStateHandle: SavedStateHandle,
    profileRepository: ProfileRepository,
    val participantRepository: ParticipantRepository,
    val raceRepository: RaceRepository
) : BaseViewModel() {

    val profile: LiveData<*>

    val race: LiveData<*>

    val participant: LiveData<*>

    val raceParticipantList: StateFlow<*>

    init {
        // Both IDs are mandatory: a missing key or a null value throws IllegalArgumentException,
        // so construction fails before any stream is built or any fetch starts.
        if (!savedStateHandle.contains("participantId")) {
            throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
        }
        val participantId = savedStateHandle.get<Long>("participantId")
            ?: throw IllegalArgumentException("Argument \"participantId\" of type long does not support null values")
        if (!savedStateHandle.contains("raceId")) {
            throw IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue")
        }
        val raceId = savedStateHandle.get<Long>("raceId")
            ?: throw IllegalArgumentException("Argument \"raceId\" of type long does not support null values")

        flow<Unit> { }

        profile = profileRepository.observeProfile().asFlow()
            .mapLatest { it }
            .distinctUntilChanged()
            .asLiveData()

        // The race and participant LiveData are driven by raceId and participantId respectively,
        // and stay fixed to those IDs for the life of the view model.
        race = raceRepository.observeRace(raceId).asFlow().asLiveData()

        val participantFlow = participantRepository.observeParticipant(participantId).asFlow()
        participant = participantFlow.asLiveData()
        linkLiveData(participant, participant.map { it })

        val raceParticipants = participantRepository.observeRaceParticipants(raceId).asFlow()
            .map { it }
            .distinctUntilChanged()
        // combine emits only after both flows have produced a value. After that it re-emits the
        // current list whenever either the participant or the list changes, discarding the
        // participant itself. The StateFlow starts as emptyList and collects upstream only while
        // it has subscribers.
        raceParticipantList = combine(participantFlow, raceParticipants) { _, participants -> participants }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

        // The three fetches run as independent coroutines, so they may finish in any order and are
        // cancelled together with viewModelScope.
        viewModelScope.launch { participantRepository.fetchParticipant(participantId) }
        viewModelScope.launch { raceRepository.fetchRace(raceId) }
        viewModelScope.launch { raceRepository.fetchRaces() }
    }
}
