package app.sync

import androidx.lifecycle.LiveDataScope
import app.network.runApiCall
import nu.veldezo.event_core.data.model.Participant

class EventLambda(private val repository: ParticipantRepository, private val eventId: Long) {
    suspend operator fun invoke(pager: LiveDataScope<Participant>) {
        // Refresh the participant from the api before emitting the stored copy
        runApiCall { ParticipantLambda(repository, eventId)() }

        pager.emitSource(repository.participantDao.observeParticipant(eventId))
    }
}
