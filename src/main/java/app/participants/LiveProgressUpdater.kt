package app.participants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.Participant

/**
 * Keeps a compact row's progress ring up to date during the race: the participant's progress is
 * read again every second while the row's owner is resumed.
 */
class LiveProgressUpdater(
    val holder: ParticipantViewHolder,
    val participant: Participant,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            holder.binding.progress.setProgress(participant.stats().progressPercent())
            delay(1000L)
        }
    }
}
