/*
 * Feeds a LiveData builder the stored participant for the given id, read from the dao without any
 * api call.
 */
package app.sync

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import nu.veldezo.event_core.data.model.Participant

class CollectContactLambda(val repository: ParticipantRepository, val eventId: Long) {
    suspend operator fun invoke(pager: LiveDataScope<Participant?>) {
        // The dao stream becomes LiveData, so each stored update is emitted.
        pager.emitSource(repository.participantDao.observeParticipant(eventId).asLiveData())
    }
}
