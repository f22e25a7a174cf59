package app.replay

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.CompareParticipantsSplitsItem
import nu.veldezo.event_core.data.model.SplitX

/**
 * Keeps [RaceReplayViewModel.passingList] at the compare splits of the graph's series, as the
 * first commit's splits mapping (app/close/misc/SplitsCollector kind 2) stores the fetched splits
 * on the view model.
 */
class ParticipantPassingsLoader(
    private val owner: RaceReplayViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.splitsFlow.collect { series ->
            owner.passingList = series.map { CompareParticipantsSplitsItem(it.participant.id, it.splitData.filterIsInstance<SplitX>()) }
        }
    }
}
