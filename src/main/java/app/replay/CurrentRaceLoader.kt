package app.replay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Once the replayed race is known, refreshes the last passing of each of its participants
 * ([RaceReplayViewModel.syncParticipantPassings]).
 */
class CurrentRaceLoader(
    private val owner: RaceReplayViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val race = owner.raceFlow.filterNotNull().first()
        owner.syncParticipantPassings(race.id)
    }
}
