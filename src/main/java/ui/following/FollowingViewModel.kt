package ui.following

import android.support.v4.media.session.b_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.profile.RoleSelectionTracker
import app.sync.ParticipantRepository
import base.BaseViewModel
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant

class FollowingViewModel(
    val participantsRepository: ParticipantRepository,
    val store: RoleSelectionTracker
) : BaseViewModel() {

    /**
     * Source for the following list; searchResults re-emits it.
     */
    val participants = participantsRepository.observeFollowing()

    // Forwards participants through b_2.v with viewModelScope and 300L
    val searchResults = MediatorLiveData<List<Participant>>().let { mediator ->
        mediator.addSource(participants) { mediator.value = it }
        // The mediator copies every participants emission unchanged; b_2.v receives it with
        // viewModelScope and 300L, and its result becomes searchResults.
        b_2.v(mediator, viewModelScope, 300L)
    }
    /** The screen's analytics sender. */
    val analytics: RoleSelectionTracker get() = store

    /** Whether the following list is empty (the empty state shows then). */
    val isEmpty: LiveData<Boolean> = participants.map { it.isEmpty() }

    /** The participant tapped in the list, once (the screen opens its detail). */
    val openedParticipant = app.livedata.MutableSingleEvent<Participant>()

    /** Reloads the followed participants (and with them their last locations); loading shows meanwhile. */
    fun refreshParticipantLocations() {
        viewModelScope.launch {
            startLoading()
            try {
                participantsRepository.refreshParticipants()
            } finally {
                stopLoading()
            }
        }
    }

    /** A tap on [participant]: logged and kept as the opened participant. */
    fun openParticipant(participant: Participant) {
        store.track(app.analytics.AnalyticsEvent("following_click_participant", mapOf("participant_id" to participant.id.toString())))
        openedParticipant.value = participant
    }

    /** Stops following the participant at [position] of the list; the stored answer updates the list. */
    fun unfollow(position: Int) {
        val participant = participants.value?.getOrNull(position) ?: return
        viewModelScope.launch { participantsRepository.unfollow(participant) }
    }
}
