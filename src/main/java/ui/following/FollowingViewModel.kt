package ui.following

import android.support.v4.media.session.b_2
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.profile.RoleSelectionTracker
import app.sync.ParticipantRepository
import base.BaseViewModel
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
}
