package participant.detail

import kotlinx.coroutines.CoroutineScope

/**
 * Pushes each map position of the participant ([ParticipantDetailViewModel.combineFlow]) to
 * [ParticipantDetailViewModel.mapPositionsFlow] while the view model lives. The second argument is
 * the unused continuation slot.
 */
class ParticipantUpdateTask(
    val viewModel: ParticipantDetailViewModel,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.combineFlow.collect { position ->
            viewModel._mapPositionsFlow.value = position
        }
    }
}
