package app.participants

import app.display.ParticipantStats
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds

/**
 * Periodically recompute the participant's stats into [progressRef]
 */
internal suspend fun pollParticipant(
    progressRef: Ref.ObjectRef<ParticipantStats>,
    participant: Participant,
) {
    // The first recompute happens after one second, so the initial stats stay in place until then.
    delay(1.seconds)
    // Never ends by itself; it stops only when the calling coroutine is cancelled.
    while (true) {
        progressRef.element = Participant.computeProgress(participant)
        delay(1.seconds)
    }
}

/** [pollParticipant] as the participant card's effect launches it: a suspend block of the effect's scope ([completion] is the compiled form's, unused). */
class ParticipantPollingJob(private val progressRef: Ref.ObjectRef<ParticipantStats>, private val participant: Participant, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = pollParticipant(progressRef, participant)
}
