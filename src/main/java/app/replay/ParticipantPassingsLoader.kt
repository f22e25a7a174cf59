package app.replay

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps [RaceReplayViewModel.passingList] at the passings of the replayed participants, ordered
 * by their time since the start.
 */
class ParticipantPassingsLoader(
    private val owner: RaceReplayViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.passingFlow.collect { participants ->
            owner.passingList = participants.flatMap { it.passings }.sortedBy { it.timeSinceStart }
        }
    }
}
