package participant.detail

import kotlinx.coroutines.CoroutineScope

/** The view model's poll loop ([pollLoop]). The second argument is the unused continuation slot. */
class PollTask(
    val viewModel: ParticipantDetailViewModel,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pollLoop()
    }
}
