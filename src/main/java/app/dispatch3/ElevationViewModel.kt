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

    /**
     * Loads the elevation of the race: the given race, else the race of the participant (looked
     * up; a failed lookup loads nothing). Nothing is loaded when neither is known.
     */
    suspend fun loadParticipants() {
        val id = raceId ?: participantId?.let { runCatching { participantRepository.lookup(it) }.getOrNull()?.race?.id }
        if (id != null) ElevationStatsLoader(this, id).load()
    }

    // The timetable screen's map camera (feature/timetable/TimetableFragment): the camera mode
    // in use (the modes offered are orientationSource), whether the direction is locked, and
    // whether the progress along the course is being moved (a drag on the elevation chart or a
    // camera animation on the map)
    val cameraOrientation = MutableStateFlow(nu.veldezo.event_core.feature.tracking.MapViewMode.TOP_DOWN)
    val cameraOrientationMode = MutableStateFlow(false)
    val orientationSource: List<nu.veldezo.event_core.feature.tracking.MapViewMode> =
        nu.veldezo.event_core.feature.tracking.MapViewMode.entries
    val progressMoving = MutableStateFlow(false)

    fun setCameraMode(mode: nu.veldezo.event_core.feature.tracking.MapViewMode) {
        cameraOrientation.value = mode
    }

    fun onDirectionSelected(locked: Boolean) {
        cameraOrientationMode.value = locked
    }

    /** A drag on the map takes the camera over from the direction lock. */
    fun onMapDrag() {
        cameraOrientationMode.value = false
    }

    fun onProgressChanged(moving: Boolean) {
        progressMoving.value = moving
    }
}
