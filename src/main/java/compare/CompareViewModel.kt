package compare

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.sync.ParticipantRepository
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant

/**
 * View model of the compare screen (CompareFragment): the compared participant of its arguments
 * (`participantId`), whether the user follows it, and the follow toggle of its header button.
 */
class CompareViewModel(
    savedStateHandle: SavedStateHandle,
    private val participantRepository: ParticipantRepository,
    private val raceRepository: app.sync.RaceRepository,
) : ViewModel() {

    private val participantId: Long = savedStateHandle.get<Long>("participantId") ?: -1L

    /** The compared participant as stored. */
    val state: LiveData<Participant?> = participantRepository.observeParticipant(participantId)

    /** Whether the compared participant is among the followed ones (the follow button's label). */
    val other: LiveData<Boolean> = state.map { it?.isFollowing == true }

    /** The compared participant's race (its route on the map: app.compare.CompareCallback kind 1). */
    val indicator: LiveData<nu.veldezo.event_core.data.model.Race?> = state.switchMap { raceRepository.race(it?.raceId ?: -1L) }

    /**
     * The followed participants who finished, fastest first: the ranking of the favourites card
     * (app.compare.ScreenContentLambda2 kind 0, "who is the #1 of my favourites").
     */
    val favourites: LiveData<List<Participant>> = participantRepository.observeFollowing().map(::finishersFastestFirst)

    /** Follows the compared participant, or unfollows it when it is followed already. */
    fun toggleFavorite() {
        val participant = state.value ?: return
        viewModelScope.launch {
            if (participant.isFollowing) participantRepository.unfollow(participant)
            else participantRepository.setFollowing(participant)
        }
    }
}

/** The finishers of [participants], fastest first (the compare screens' rankings). */
fun finishersFastestFirst(participants: List<Participant>): List<Participant> =
    participants.filter { it.finishTime != null }.sortedBy { java.time.Duration.between(it.startTime, it.finishTime) }
