/*
 * Lets the duration collection run as a suspend block that takes a coroutine scope. The scope is
 * ignored, and load collects durationState into a ReplayCollector.
 */
package app.replay

/**
 * Collects [RaceReplayViewModel.durationState]; the collection never completes.
 */
class TimingStateLoader(private val viewModel: RaceReplayViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        viewModel.durationState.collect(
            ReplayCollector(viewModel, 0)
        )
    }
}
