package participant.detail

import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the last live passing of participant [participantId] once, as the detail opens (the
 * poll of [PollTask] repeats it every minute). The last argument is the unused continuation slot.
 */
class LivePassingLoadTask(
    val viewModel: ParticipantDetailViewModel,
    val participantId: Long,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.livePassingRepository.retrieveLastForParticipant(participantId)
    }
}
