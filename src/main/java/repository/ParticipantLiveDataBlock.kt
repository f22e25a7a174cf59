package repository

import androidx.lifecycle.LiveDataScope
import nu.veldezo.event_core.data.model.Participant

/**
 * The block of a participant's liveData { }: it hands on the participant [participantId] as the
 * database keeps it, so every stored change reaches the observers.
 */
class ParticipantLiveDataBlock(
    val participantId: Long,
    val repository: ParticipantRepository,
    completion: Any?,
) : suspend (LiveDataScope<Participant?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Participant?>) {
        scope.emitSource(repository.observeParticipant(participantId))
    }
}
