/*
 * Suspends the caller while it collects the owner's splits and graph options together, passing
 * each latest pair to a kind 1 ReplayCollector.
 */
package app.replay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class ReplayCombineLauncher(
    private val owner: RaceReplayViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Emits nothing until both flows have produced at least one value.
        combine(
            owner.splitsFlow,
            owner.graphOptionsState,
            { splits: Any?, options: Any? -> Pair(splits, options) },
        ).collect(ReplayCollector(owner, 1))
    }
}
