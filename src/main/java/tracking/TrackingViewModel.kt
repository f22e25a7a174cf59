package tracking

import androidx.lifecycle.X_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.common.combine2
import app.common.combine4
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Job
import app.base.BaseViewModel
import app.profile.RoleSelectionTracker
import app.sync.ParticipantRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.finishLabel
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import java.time.ZonedDateTime
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The tracking map's own-race view model (the fragment's raceViewModel): the participant and race
 * that the athlete tracks from the map (participantSelection), and the start and stop of GPS
 * tracking for that participant.
 */
class TrackingViewModel(
    val participantsRepository: ParticipantRepository,
    @JvmField val analytics: RoleSelectionTracker,
    val raceRepository: app.sync.RaceRepository,
    val gpsLiveTrackingRepository: app.sync.GpsSessionRepository,
    /** The own race's pause (submitPassingAndSync), resume (submitPassingAndRetry) and finish (submitPassing). */
    val syncSubmitter: app.passing.PassingSubmitter,
    val retrySubmitter: app.passing.PassingSubmitter,
    val passingSubmitter: app.passing.PassingSubmitter,
    val liveTrackingSource: app.passing.LiveTrackingSource,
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

    init {
        // The selection's participant and race as stored (SwitchLambda kinds 13 and 14 give the
        // ids, TrackingStateMapper kinds 1 and 0 their streams)
        participantLiveData.l(participantSelection.map { app.replay.SwitchLambda(13)(it) as Long }.switchMap { TrackingStateMapper(this, 1)(it) as LiveData<Participant?> }) { participantLiveData.i(it) }
        raceLiveData.l(participantSelection.map { app.replay.SwitchLambda(14)(it) as Long }.switchMap { TrackingStateMapper(this, 0)(it) as LiveData<Race?> }) { raceLiveData.i(it) }
    }

    /** The device's last known position, read when the own race is started ([loadSession]). */
    var lastLocation: android.location.Location? = null

    /**
     * Begins the own race's start (RefreshRankingJob): the map's loader shows and the device's last
     * known position, from which the distance to the start loop is taken, is read.
     */
    suspend fun loadSession() {
        startLoading()
        val task = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(appcontext.AppContextHolder.context).lastLocation
        lastLocation = suspendCancellableCoroutine { cont ->
            task.addOnSuccessListener(Executor { it.run() }) { cont.resume(it) }
                .addOnFailureListener(Executor { it.run() }) { cont.resumeWithException(it) }
        }
    }

    /** Ends the own race's start: the map's loader goes. */
    suspend fun checkPending() = stopLoading()

    /** Starts the own race's tracking from [loop] at [timingGps] without syncing it first ([startTrackingGpsReplay]). */
    fun sendPassing(participant: Participant, race: Race, loop: TimingLoop, timingGps: ZonedDateTime, type: GpsTrackingService.Type, channelOptions: () -> Any?) =
        startTrackingGpsReplay(participant, race, loop, timingGps, type) { channelOptions() }

    /** Stores the started GPS session of [participant] from its passing of [loop] at [time] (GpsPassingSender), then runs [onDone]. */
    fun startTrackingGpsReplay(participant: Participant, race: Race, loop: TimingLoop, time: ZonedDateTime, type: GpsTrackingService.Type, onDone: () -> Unit) {
        viewModelScope.launch { GpsPassingSender(loop, time, participant, race, type, this@TrackingViewModel, onDone).send() }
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

    /**
     * Switches GPS tracking off for the selected participant and ends the stored session, as the
     * bar's Stop does (the main screen then stops the GPS tracking service), then runs [onStopped].
     */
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
            gpsLiveTrackingRepository.clearSessions()
            onStopped()
        }
    }

    /** The own race's bar: initial, started, paused, finished or empty (TrackingStateMapper kind 2). */
    val uiState: LiveData<TrackingState> = combine4(
        Y_2(false), participantLiveData, raceLiveData, gpsLiveTrackingRepository.observeSession()
    ).map { TrackingStateMapper(this, 2)(it) as TrackingState }

    /** Where the own race starts while it has not started (SwitchLambda kind 15). */
    val raceStatusLiveData: LiveData<LatLng?> = combine2(raceLiveData, uiState).map { app.replay.SwitchLambda(15)(it) as LatLng? }

    /** The own race's timer line: the countdown to the start, the race time, the finish. */
    val positionEvents = Y_2<TrackingMapEvents>()

    /** The timer line with the followed athletes' passings (no code of this version makes that list). */
    val statusMessage: LiveData<Pair<TrackingMapEvents?, List<ParticipantPassingInfo>?>> = positionEvents.map { it to null }

    /** Fired when the own GPS is off while racing (the dialog that offers to turn it on). */
    val gpsDisabledPopupEvent = app.livedata.SingleLiveEvent<Any>(1)

    /** The job that feeds [positionEvents] for the current state. */
    var trackingJob: Job? = null

    /**
     * Feeds the timer line for [state] (tracking/ParticipantSyncCoroutine is this function's
     * compiled frame): before the start a countdown to the race's start; while started or paused
     * the race time and stats each second; once finished the final time and stats (the frame's
     * Participant.summaryOf and copyWith are finishLabel and computeProgress).
     */
    suspend fun syncParticipantState(state: TrackingState) {
        when (state) {
            // The new job replaces trackingJob; the earlier job is not cancelled here.
            is InitialRaceState -> trackingJob = viewModelScope.launch { CountdownTicker(state.race.start, this@TrackingViewModel).run(this) }
            is StartedState2 -> trackingJob = viewModelScope.launch { ParticipantPositionLoop(this@TrackingViewModel, state.participant).run(this) }
            is PausedState -> trackingJob = viewModelScope.launch { ParticipantPositionLoop(this@TrackingViewModel, state.participant).run(this) }
            is FinishedState2 -> positionEvents.value = FinishedState(Participant.finishLabel(state.participant), Participant.computeProgress(state.participant))
        }
    }

    /** A tracking job starts: the map's loader shows until it is done. */
    suspend fun prepareTracking() = startLoading()

    suspend fun finishTracking() = stopLoading()

    /** Refreshes the stored participants before one of them is looked at again. */
    suspend fun syncParticipants() {
        participantsRepository.refreshParticipants()
    }

    /** Stores the tracked participant as the server now has it. */
    suspend fun saveParticipantState() {
        participantSelection.value?.let { participantsRepository.lookup(it.participantId) }
    }

    /** Runs a tracking action of the screen (remove location updates, stop GPS tracking). */
    fun handle(action: () -> Unit) {
        action()
    }
}

// The tracking map's own-race bar (TrackingMapCallback kinds 5, 6, 7 and 12) and its jobs
// (TrackingClickListener kinds 5, 8 and 10) read these
/** The participant that the map tracks, as stored. */
val TrackingViewModel.participant: X_2<Participant?> get() = participantLiveData

/** A started session is active; a paused one is not. */
val GpsSessionState.isActive: Boolean
    get() = this == GpsSessionState.Started
