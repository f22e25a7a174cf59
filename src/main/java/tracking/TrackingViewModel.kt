package tracking

import androidx.lifecycle.X_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.profile.RoleSelectionTracker
import app.sync.ParticipantRepository
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race

/**
 * The tracking map's own-race view model (the fragment's raceViewModel): the participant and race
 * that the athlete tracks from the map (participantSelection), and the start and stop of GPS
 * tracking for that participant.
 */
class TrackingViewModel(
    val participantsRepository: ParticipantRepository,
    @JvmField val analytics: RoleSelectionTracker,
) : BaseViewModel() {

    /** The own participant and race that the map tracks (set from the GPS service's session). */
    val participantSelection = Y_2<GpsTrackingData>()

    /** The selected participant, as stored. */
    @JvmField val participantLiveData = X_2<Participant?>()

    /** The race of the selected participant. */
    @JvmField val raceLiveData = X_2<Race?>()

    /** The own GPS session's state (started or paused) while a session runs. */
    val gpsState = Y_2<GpsSessionState?>()

    /** The circle drawn around the athlete's own position (replaced at each position). */
    var locationCircle: com.google.android.gms.maps.model.e_2? = null

    private var participantSource: androidx.lifecycle.LiveData<Participant?>? = null

    init {
        participantLiveData.l(participantSelection) { selection ->
            participantSource?.let { participantLiveData.m(it) }
            val source = participantsRepository.getLiveParticipant(selection.participantId)
            participantSource = source
            participantLiveData.l(source) { participant -> participantLiveData.i(participant) }
        }
        raceLiveData.l(participantLiveData) { participant -> raceLiveData.i(participant?.race) }
    }

    /** Switches GPS tracking on for the selected participant; a failure goes to [onError]. */
    suspend fun startTracking(onError: (Any?) -> Unit) {
        val selection = participantSelection.d() ?: return
        try {
            participantsRepository.setGpsEnabled(selection.participantId, true)
        } catch (e: Exception) {
            onError(e)
        }
    }

    /** Switches GPS tracking off for the selected participant, then runs [onStopped]. */
    fun stopTracking(onStopped: () -> Unit) {
        val selection = participantSelection.d()
        viewModelScope.launch {
            if (selection != null) {
                try {
                    participantsRepository.setGpsEnabled(selection.participantId, false)
                } catch (e: Exception) {
                    // the switch is stored again with the next start
                }
            }
            onStopped()
        }
    }

    /** Runs a tracking action of the screen (remove location updates, stop GPS tracking). */
    fun handle(action: () -> Unit) {
        action()
    }
}

/** A started session is active; a paused one is not. */
val GpsSessionState.isActive: Boolean
    get() = this == GpsSessionState.Started
