package tracking

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.combine2
import app.common.combine3
import app.common.combine4
import app.common.observeOnce
import app.common.put
import app.common.toSingleEvent
import app.config.EventConfig
import app.dispatch3.ElevationUiState
import app.livedata.SingleLiveEvent
import app.log.AppLogger
import map.MapController
import app.prefs.AppPreferences
import app.profile.RoleSelectionTracker
import app.sync.GpsPingRepository
import app.sync.LivePassingSyncer
import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.sync.RaceRepository
import app.sync.WeatherRepository
import auth.ElevationRepository
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.MapViewMode
import nu.veldezo.event_core.global.Feature
import java.util.ArrayList
import java.util.Date

class TrackingViewModel2(
    handle: SavedStateHandle,
    val context: Context,
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    val livePassingRepository: LivePassingSyncer,
    private val weatherRepository: WeatherRepository,
    val mapController: MapController,
    private val elevationRepository: ElevationRepository,
    private val gpsPingRepository: GpsPingRepository,
    private val roleSelectionTracker: RoleSelectionTracker,
) : BaseViewModel() {

    var cameraInitialized = false
    var refreshJob: Job? = null
    var pollingJob: Job? = null

    val isEnabled: Boolean
    val scope: CoroutineScope
    val startTime: Long
    val trackingIntroVisible: LiveData<Boolean>
    private val _mapEvent: SingleLiveEvent<Any>
    val mapEvent: SingleLiveEvent<Any>
    private val participantIdData: MutableLiveData<Long?>
    val selectedParticipantId: LiveData<Long?>
    val raceIdData: MutableLiveData<Long>
    val race: LiveData<Race?>
    val raceName: LiveData<String?>
    val entries: ArrayList<Any>
    private val selectedPoiData: MutableLiveData<Poi?>
    val showPois: MutableLiveData<Boolean>
    val visiblePois: LiveData<List<Poi>>
    private val _selection: MutableStateFlow<Participant?>
    val selection: LiveData<Participant?>
    val participants: LiveData<List<Participant>>
    private val _followEnabled: MutableStateFlow<Boolean>
    val followEnabled: StateFlow<Boolean>
    val trackedParticipants: LiveData<List<Participant>>
    val hasSelection: LiveData<Boolean>
    val races: LiveData<List<Race>>
    val participantPositions: Flow<List<LatLng>>
    val isOwnRace: LiveData<Boolean>
    val visibleParticipants: LiveData<List<Participant>>
    val participantMarkers: LiveData<List<LatLng>>
    private val _overlayState: MutableStateFlow<Any?>
    val overlayState: StateFlow<Any?>
    private val _infoMessage: MutableStateFlow<String?>
    val infoMessage: StateFlow<String?>
    private val _mapViewMode: MutableStateFlow<MapViewMode>
    val mapViewMode: StateFlow<MapViewMode>
    private val _elevationState: MutableStateFlow<ElevationUiState>
    private val _elevationData: MutableStateFlow<List<Float>>
    private val _showElevation: MutableStateFlow<Boolean>
    val showElevation: StateFlow<Boolean>
    val elevationPoints: StateFlow<List<Float>>
    val liveUpdatesJob: Job?
    // For TrackingObserver's wind overlay: the current weather once fetched
    val currentWeather = MutableStateFlow<app.display.CurrentWeatherEntity?>(null)
    // For app/dispatch3/ActionDispatcher kind 2: whether an observed list has any elements
    val modeTrigger = MutableStateFlow(false)

    init {
        isEnabled = true
        // A missing argument becomes -1 so absent and present ids share one Long type; a key that
        // is present but null is rejected outright.
        val participantIdArg: Long = if (handle.contains("participantId")) {
            handle.get<Long>("participantId")
                ?: throw IllegalArgumentException("Argument \"participantId\" of type long does not support null values")
        } else {
            -1L
        }
        val raceIdArg: Long = if (handle.contains("raceId")) {
            handle.get<Long>("raceId")
                ?: throw IllegalArgumentException("Argument \"raceId\" of type long does not support null values")
        } else {
            -1L
        }
        // isFromTile is only checked for a null value here and never read further in this class.
        if (handle.contains("isFromTile") && handle.get<Boolean>("isFromTile") == null) {
            throw IllegalArgumentException("Argument \"isFromTile\" of type boolean does not support null values")
        }
        scope = viewModelScope
        startTime = Date().time
        // -1 marks a missing navigation argument
        val raceId: Long? = if (raceIdArg == -1L) null else raceIdArg
        val participantId: Long? = if (participantIdArg == -1L) null else participantIdArg

        val profile = profileRepository.profile()
        val showTrackingIntro = MutableLiveData(false)
        trackingIntroVisible = showTrackingIntro.toSingleEvent()
        _mapEvent = SingleLiveEvent(1)
        mapEvent = _mapEvent
        participantIdData = MutableLiveData()
        selectedParticipantId = participantIdData
        val participantMediator = MediatorLiveData<Long?>()
        // The mediator only mirrors the selected id and is not exposed by this class.
        participantMediator.addSource(selectedParticipantId) { participantMediator.value = it }

        raceIdData = MutableLiveData()
        // distinctUntilChanged keeps observers from rebinding when the repository re-emits an
        // equal race.
        race = raceIdData.switchMap { raceRepository.race(it) }.distinctUntilChanged()
        raceName = race.map { it?.name }
        entries = ArrayList()
        selectedPoiData = MutableLiveData()
        showPois = MutableLiveData(true)
        // With showPois off only the selected POI stays visible, and none at all when nothing is
        // selected.
        visiblePois = combine3(
            showPois,
            combine2(raceIdData.switchMap { raceRepository.pois(it) }, race.map { it != null })
                .map { (pois, hasRace) -> if (hasRace == true) pois.orEmpty() else emptyList() },
            selectedPoiData
        ).map { (show, pois, selected) -> if (show == true) pois.orEmpty() else listOfNotNull(selected) }
            .distinctUntilChanged()

        _selection = MutableStateFlow(null)
        selection = _selection.asLiveData()
        // Deduplicating the race id first avoids restarting the participants query when the same
        // id is set twice.
        participants = raceIdData.distinctUntilChanged()
            .switchMap { participantsRepository.participants(it) }
            .distinctUntilChanged()
        _followEnabled = MutableStateFlow(true)
        followEnabled = _followEnabled.asStateFlow()
        // Recomputed when the participant list, the selection or the follow flag changes.
        trackedParticipants = combine3(participants, selection, _followEnabled.asLiveData())
            .switchMap { (list, selected, follow) ->
                participantsRepository.trackedParticipants(list.orEmpty(), selected, follow == true)
            }
        hasSelection = selection.map { it != null }
        races = raceRepository.races().distinctUntilChanged()

        val livePassings = raceIdData.switchMap { livePassingRepository.livePassings(it) }
        val positions = participants.asFlow().flatMapLatest { gpsPingRepository.positions(it) }
        val livePassingsFlow = livePassings.asFlow()
        // Positions are withheld until live passings have produced a non-null value; filterNotNull
        // then drops those nulls.
        participantPositions = combine(livePassingsFlow, positions) { passings, latest ->
            if (passings == null) null else latest
        }.filterNotNull()

        isOwnRace = combine2(profile, race).map { (user, currentRace) ->
            roleSelectionTracker.isParticipant(user, currentRace)
        }
        // The full list is shown while following or with no selection; otherwise only the selected
        // participant.
        visibleParticipants = combine3(participants, selection, _followEnabled.asLiveData())
            .map { (list, selected, follow) ->
                if (follow == true || selected == null) list.orEmpty() else listOf(selected)
            }
        participantMarkers = combine2(participants, participantPositions.asLiveData())
            .map { (list, latest) -> mapController.markerPositions(list.orEmpty(), latest.orEmpty()) }

        _overlayState = MutableStateFlow(null)
        overlayState = _overlayState.asStateFlow()
        _infoMessage = MutableStateFlow(null)
        infoMessage = _infoMessage.asStateFlow()
        _mapViewMode = MutableStateFlow(MapViewMode.TOP_DOWN)
        mapViewMode = _mapViewMode.asStateFlow()
        _elevationState = MutableStateFlow(ElevationUiState())
        _elevationData = MutableStateFlow(emptyList())
        _showElevation = MutableStateFlow(true)
        showElevation = _showElevation.asStateFlow()
        // Shared with WhileSubscribed, so the upstream LiveData chain is only active while
        // collected; it starts as an empty list.
        elevationPoints = combine4(
            participantMarkers,
            _followEnabled.asLiveData(),
            _elevationState.asLiveData(),
            _elevationData.asLiveData()
        ).map { (markers, follow, state, data) ->
            elevationRepository.points(markers.orEmpty(), follow == true, state, data.orEmpty())
        }.asFlow()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

        viewModelScope.launch { profileRepository.refreshProfile() }
        if (Feature.WEATHER.isEnabled()) {
            viewModelScope.launch { currentWeather.value = weatherRepository.refreshWeather() }
        }
        // The intro is only considered when route display is off or live tracking is on.
        if (!Feature.ROUTE.isEnabled() || Feature.LIVE_TRACKING.isEnabled()) {
            // The intro is shown once per event; remember the events it was shown for
            val shownEvents = AppPreferences.trackingIntroShown.toMutableList()
            if (!shownEvents.contains(EventConfig.eventId())) {
                shownEvents.add(EventConfig.eventId())
                AppPreferences.defaultPreferences.edit {
                    // Stored as a semicolon-joined list of event ids under the same key that
                    // trackingIntroShown reads.
                    put("tracking_intro_shown" to shownEvents.joinToString(";"))
                }
                // Set after the preference write, so the intro shows once even if this view model
                // is rebuilt.
                showTrackingIntro.value = true
            }
        }
        // The race id is applied before the participant id, so the participant stream already
        // targets the right race when the selection is made.
        if (raceId != null) {
            setRaceId(raceId)
        }
        if (participantId != null) {
            setParticipantId(participantId)
        }
        // Only the first participant list is pushed to the map controller; later updates reach it
        // through the LiveData fields.
        participants.observeOnce { mapController.showParticipants(it) }
        viewModelScope.launch { gpsPingRepository.sendPings() }
        // pollingJob is always null in init; the check guards against starting a second poll.
        if (pollingJob == null) {
            pollingJob = viewModelScope.launch { livePassingRepository.poll() }
        }
        liveUpdatesJob = scope.launch { participantsRepository.refreshParticipants() }
    }

    /**
     * Jobs on viewModelScope are cancelled anyway; pollingJob is also reset so its null state
     * matches the cancelled poll.
     */
    override fun onCleared() {
        liveUpdatesJob?.cancel()
        val job = pollingJob
        if (job != null) {
            job.cancel()
            pollingJob = null
            AppLogger.d("POLLING: CANCELLED")
        }
    }

    fun setParticipantId(participantId: Long?) {
        // -1 is treated as no participant, the same marker used for navigation arguments.
        val realParticipantId = participantId.let { participantId ->
            if (participantId == -1L) null else participantId
        }
        if (realParticipantId != null) {
            // Selecting a participant switches the map to chase mode and turns off the route
            // overview.
            val mapViewMode = MapViewMode.CHASE
            _mapViewMode.value = mapViewMode
            participantIdData.value = realParticipantId
            mapController.selectParticipant(realParticipantId)
            mapController.viewMode = mapViewMode
            mapController.routeOverview = false

            val markerForParticipantId = mapController.participantPosition(realParticipantId)
            if (markerForParticipantId != null) {
                // Falls back to north-up (0 degrees) when no bearing is known at the marker.
                val bearing = mapController.bearingAt(markerForParticipantId) ?: 0.0f
                // Animation duration is 500 ms.
                mapController.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            markerForParticipantId,
                            mapController.zoom,
                            mapController.tilt,
                            bearing
                        )
                    ),
                    500
                )
                // Returns only after a successful camera move; when no marker exists the mode
                // still changes and a debug line is logged.
                return
            }
            AppLogger.d("Participant marker not found for id: $realParticipantId")
        }
    }

    // The sheet callback (tracking/FragmentDispatcher) clears the selection when the sheet hides
    fun setSelection(participant: Participant?) {
        _selection.value = participant
    }

    // The map content of app/ui/content/ContentRenderer (kinds 4 and 5) reads the view mode,
    // what the map highlights and the ticker's close under these names
    val modeState: StateFlow<MapViewMode> get() = mapViewMode

    /** What the map highlights: the selected point of interest (currentValue()). */
    val infoFlow: state.FragmentState = object : state.FragmentState() {
        override fun currentValue(): Any? = selectedPoiData.value
    }

    /** Closes the ticker: the highlighted point of interest is let go. */
    fun removeTicker() {
        selectedPoiData.value = null
    }

    fun selectPoi(poi: Poi?) {
        selectedPoiData.value = poi
    }

    fun setRaceId(raceId: Long) {
        // Negative ids, including the -1 marker, are ignored without storing them as the last
        // viewed race.
        if (raceId > -1) {
            AppPreferences.setLastViewedRaceId(raceId)
            raceIdData.value = raceId
            // The race's elevation profile (the elevation function, as the race detail loads
            // it), which elevationPoints give the map's elevation page
            viewModelScope.launch {
                val profile = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { elevationRepository.fetchElevation(raceId) }
                _elevationState.value = ElevationUiState(android.support.v4.media.session.b_2.B(profile))
            }
        }
    }

    fun onParticipantClosed(participantId: Long?) {
        // Does nothing when no participant is selected, so repeated close calls leave the map
        // untouched.
        if (null == selectedParticipantId.value) {
            return
        }
        mapController.selectParticipant(null)
        participantIdData.value = null
    }

    // The map fragment's callbacks (TrackingMapCallback, TrackingMapCallbacks, TrackingMapAction)
    // read the selection and follow state under these names.
    /** The screen's analytics. */
    val analytics: RoleSelectionTracker get() = roleSelectionTracker

    /** Whether the camera follows the selected item; a gesture out of its area switches it off. */
    var isFollowing: Boolean = false

    /** The followed item and its last location (cleared when following stops). */
    val followedItem = androidx.lifecycle.Y_2<Any?>()
    val followedLocation = androidx.lifecycle.Y_2<LatLng?>()

    /** A click on the map's own controls (cleared once handled). */
    val clickEvent = androidx.lifecycle.Y_2<Any?>()

    /** The POI markers on the map (replaced as a whole at each POI update). */
    val trackedParticipantIds = ArrayList<com.google.android.gms.maps.model.Marker>()
    val poiMarkers: ArrayList<com.google.android.gms.maps.model.Marker> get() = trackedParticipantIds

    /** Pauses following for a while after a map gesture. */
    val followTimer = livetracking.FollowTimer()

    /** The selected race, readable at once (d()). */
    val selectedRace = androidx.lifecycle.X_2<Race?>().also { mirror -> mirror.l(race) { mirror.i(it) } }
    val raceIdFlow: androidx.lifecycle.X_2<Race?> get() = selectedRace

    /** Follows the participant: selects it and its marker on the map. */
    fun followParticipant(participantId: Long) {
        isFollowing = true
        setParticipantId(participantId)
    }

    /** The races of the event as the race picker's result gives them; the first becomes selected. */
    suspend fun updateRaces(races: List<*>) {
        val first = races.firstOrNull() as? Race ?: return
        if (raceIdData.value == null) setRaceId(first.id)
    }

    // The tracking map's observers (TrackingViewBindingCoroutine, TrackingObserver) and
    // controls (TrackingClickListener, MapOptionsHandler) read these
    /** The own participant and race that the map tracks for a self-tracking athlete (SwitchLambda kind 23); none is no value. */
    val titleFlow: LiveData<GpsTrackingData> = MediatorLiveData<GpsTrackingData>().also { result ->
        val own = app.replay.SwitchLambda(this)
        result.addSource(combine2(profileRepository.profile(), race)) { pair -> (own(pair) as GpsTrackingData?)?.let { result.value = it } }
    }

    /** The race's points of interest, whether they are shown and the selected one (SwitchLambda kind 20). */
    val mapVisibleFlow: LiveData<app.display.PoiData> = combine3(
        showPois, raceIdData.switchMap { raceRepository.pois(it) }, selectedPoiData
    ).map { app.replay.SwitchLambda(20)(it) as app.display.PoiData }

    /** The show-POIs button's toggle. */
    val markersVisible: MutableLiveData<Boolean> get() = showPois

    /** The race preview: started (StartRacePreviewAction) or stopped (StopRacePreviewAction). */
    val refreshTrigger = MutableLiveData<app.display.ChartItem?>()
    val refreshFlow: LiveData<app.display.ChartItem?> get() = refreshTrigger
    val trackingState: MutableLiveData<app.display.ChartItem?> get() = refreshTrigger

    /** The preview's camera tour runs while following is on (buildMarkersCoroutine switches it on). */
    var isStateOverridden: Boolean
        get() = isFollowing
        set(value) { isFollowing = value }

    /** A race is there to preview. */
    val isRaceActive: Boolean get() = selectedRace.value != null

    /** The map's camera mode as chosen (the map options, the race preview). */
    val viewMode: MutableStateFlow<MapViewMode> get() = _mapViewMode
    val viewModeTrigger: MutableStateFlow<MapViewMode> get() = _mapViewMode

    /** Where the chosen camera mode is kept for the map. */
    val mapSettings: MapController get() = mapController

    /** Whether the elevation profile is open (the elevation button's toggle). */
    val isExpanded: MutableStateFlow<Boolean> get() = _showElevation

    /** The wind layer can be shown: the event has weather. */
    val windAvailable: StateFlow<Boolean> = MutableStateFlow(Feature.WEATHER.isEnabled())

    /** No athlete is followed yet, so the map offers Find. */
    val findVisible: LiveData<Boolean> = participantsRepository.observeFollowing().map { it.isEmpty() }

    /** Clears (or sets) the selected participant. */
    fun updateSelection(participant: Participant?) = setSelection(participant)

    /** The race's live passings and the latest GPS pings of its participants, for the markers. */
    val passingSource: Flow<TrackingData> = combine(
        raceIdData.switchMap { livePassingRepository.livePassings(it) }.asFlow(),
        participants.asFlow().flatMapLatest { list -> gpsPingRepository.gpsPingDao.findGpsPingsByIds(list.mapNotNull { it.lastGpsPing?.id }) }
    ) { passings, pings -> TrackingData(passings.orEmpty(), pings) }
}
