/*
 * Builds the compare screen's state from two navigation arguments, the selected participant id and
 * the race id. The repository's participant and race results become flows, and they are combined
 * into a UI state. That UI state is shared in viewModelScope and starts as an empty list. Chart
 * data and highlight each sit in a mutable state flow with a read-only view. Two coroutines
 * started at the end of init fill the chart and collect the selection.
 */
package event.compare

import Je.Q_2
import Je.T_2
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.compare.MappedFlow
import app.compare.TransformLambda
import app.display.BarGraphData
import app.sync.ParticipantRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * View model of the compare screen.
 */
class CompareToMyFavouritesViewModel(
    handle: SavedStateHandle,
    application: Application,
    participantsRepository: ParticipantRepository
) : ViewModel() {

    val selection: Flow<Any?>
    val uiState: StateFlow<Any?>
    val chartDataState: MutableStateFlow<BarGraphData>
    val chartData: StateFlow<BarGraphData>
    val highlightState: MutableStateFlow<Any?>
    val highlight: StateFlow<Any?>

    init {
        // Both ids are required. A missing key or a stored null throws IllegalArgumentException,
        // so the view model cannot be built without them; for example, a handle holding only
        // raceId fails here before raceId is read.
        val selectedParticipantIdValue =
            if (handle.contains("selectedParticipantId")) handle.get<Long>("selectedParticipantId")
                ?: throw IllegalArgumentException("Argument \"selectedParticipantId\" of type long does not support null values")
            else throw IllegalArgumentException("Required argument \"selectedParticipantId\" is missing and does not have an android:defaultValue")
        val raceIdValue =
            if (handle.contains("raceId")) handle.get<Long>("raceId")
                ?: throw IllegalArgumentException("Argument \"raceId\" of type long does not support null values")
            else throw IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue")

        // The repository returns LiveData, which asFlow turns into flows so they can be combined.
        val participantFlow = participantsRepository.getParticipant(selectedParticipantIdValue).asFlow()
        val raceFlow = participantsRepository.getRace(raceIdValue).asFlow()
        selection = Q_2.g(MappedFlow(raceFlow, 1))
        // selection must be assigned above, because this combine and the collector launched at the
        // end both read it.
        val combined = combine(participantFlow, selection, TransformLambda(3, null, 1))
        // Until the combined flow emits, subscribers see a state with an empty participant list.
        uiState = FlowWrapper(combined, participantsRepository, 0)
            .stateIn(viewModelScope, T_2.a(2), CompareToMyFavouritesUiState(emptyList()))
        // Starts as an empty BarGraphData until loadAvatars replaces it.
        chartDataState = MutableStateFlow(BarGraphData())
        chartData = chartDataState.asStateFlow()
        highlightState = MutableStateFlow<Any?>(null)
        highlight = highlightState.asStateFlow()

        // Launched only after every field is assigned, because both coroutines read the view
        // model's flows; both are cancelled with viewModelScope.
        viewModelScope.launch { loadAvatars(this@CompareToMyFavouritesViewModel, application) }
        viewModelScope.launch { collectParticipantSelection(this@CompareToMyFavouritesViewModel) }
    }
}
