package app.dispatch3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.sync.ParticipantRepository
import auth.ElevationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.timetable.ElevationGainSlope
import nu.veldezo.event_core.global.Feature

class ElevationViewModel(
    savedStateHandle: SavedStateHandle,
    val elevationRepository: ElevationRepository,
    val participantRepository: ParticipantRepository,
) : BaseViewModel() {

    /**
     * Both ids are optional; without raceId nothing is loaded.
     */
    val raceId: Long? = savedStateHandle["raceId"]
    val participantId: Long? = savedStateHandle["participantId"]

    val mutableState = MutableStateFlow(ElevationUiState())
    val state: StateFlow<ElevationUiState> = mutableState

    /**
     * Starts at zero values and a flat slope until real participant data replaces it.
     */
    val mutableInfo = MutableStateFlow(
        ParticipantElevationInfo(
            0.0,
            0.0,
            0.0,
            ElevationGainSlope.FLAT,
        ),
    )
    val info: StateFlow<ParticipantElevationInfo> = mutableInfo

    /**
     * Loading starts once per view model, only when the elevation feature is enabled and a race id
     * is present, and is cancelled with viewModelScope.
     */
    init {
        Feature.ELEVATION.applyIfEnabled {
            raceId?.let { id ->
                viewModelScope.launch {
                    // The loader writes straight into mutableState, so it holds this view model
                    // for the length of the load.
                    ElevationStatsLoader(this@ElevationViewModel, id).load()
                }
            }
        }
    }
}
