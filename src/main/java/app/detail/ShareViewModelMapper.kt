package app.detail

import androidx.lifecycle.MutableLiveData
import app.display.ParticipantSplits
import nu.veldezo.event_core.data.model.Participant

/**
 * The map and switch-map steps of [ShareViewModel]'s LiveData; [kind] picks one:
 * 0 = the participant of the shared result's id, 1 = the race of that participant,
 * 2 = the splits of the shared result's participant, 3 = the list of those splits (empty while
 * there are none).
 */
class ShareViewModelMapper<out Y>(
    val viewModel: ShareViewModel,
    val kind: Int,
) : (Any?) -> Y {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Y = when (kind) {
        0 -> viewModel.participantsRepository.observeParticipant(value as Long? ?: -1L)
        1 -> (value as Participant?)?.let { viewModel.raceRepository.observeRaceById(it.raceId) }
            ?: MutableLiveData(null)
        2 -> viewModel.participantsRepository.observeSplits(value as Long? ?: -1L)
        else -> (value as ParticipantSplits?)?.splits ?: emptyList<Any?>()
    } as Y
}
