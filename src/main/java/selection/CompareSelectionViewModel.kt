package selection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.sync.ParticipantRepository
import event.compare.ParticipantRow
import event.compare.RankedParticipants
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import nu.veldezo.event_core.data.model.Participant

/**
 * View model of the compare-to screens (category, event, favourites): the participants of the
 * race in the arguments (`raceId`) as ranking rows, and the selected participant
 * (`selectedParticipantId`) they are compared against.
 */
class CompareSelectionViewModel(
    handle: SavedStateHandle,
    participantRepository: ParticipantRepository,
) : ViewModel() {

    private val raceId: Long = handle.get<Long>("raceId") ?: -1L
    private val selectedParticipantId: Long = handle.get<Long>("selectedParticipantId") ?: -1L

    /** The race's participants as rows (black until the compare palette colours them). */
    val ranking: StateFlow<RankedParticipants> = participantRepository.observeRaceParticipants(raceId).asFlow()
        .map { list -> RankedParticipants(list.orEmpty().map { ParticipantRow(0xFF000000.toInt(), emptyList(), it) }) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), RankedParticipants())

    /** The selected participant, as stored. */
    val participantData: StateFlow<Participant?> = participantRepository.observeParticipant(selectedParticipantId).asFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /** The selected participant's statistics (none kept apart in this version: its stored value). */
    val participantStats: StateFlow<Participant?> get() = participantData
}
