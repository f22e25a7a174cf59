package app.dispatch3

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.base.BaseViewModel
import app.display.StartRacePreviewAction
import app.profile.RoleSelectionTracker
import app.sync.RaceRepository
import app.sync.TimetableRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race

class JalnoRexViewModel(
    val context: Context,
    val raceRepository: RaceRepository,
    val timetableRepository: TimetableRepository,
    val analyticsTracker: RoleSelectionTracker,
) : BaseViewModel() {

    // Currently selected race ID
    val selectedRaceId = MutableLiveData<Long?>()

    // Whether currently loading race data
    val loadingState = MutableLiveData(true)
    /**
     * Exposed read-only so that only the loaders in this package set the flag through
     * loadingState; it starts true before any load runs.
     */
    override val loading: LiveData<Boolean> = loadingState

    // The currently selected Race object
    private val raceLiveData = selectedRaceId.switchMap { raceId ->
        raceId?.let { raceRepository.observeRaceById(it) } ?: MutableLiveData<Race?>(null)
    }

    // Name of the selected race, once it is loaded (the timetable's view event, ActionDispatcher 0)
    val raceName: LiveData<String> = raceLiveData.asFlow().mapNotNull { it?.name }.asLiveData()

    // Full Race object
    val raceDetails: LiveData<Race?> = raceLiveData.map { it }

    // Participant for the selected race
    val participant: LiveData<Participant?> = raceLiveData.map { race ->
        race?.let { analyticsTracker.cachedParticipantFor(it) }
    }

    // Race previews with their highlighted POIs
    val poiCacheFlow = MutableStateFlow<StartRacePreviewAction?>(null)
    /**
     * asLiveData collects only while the LiveData has active observers.
     */
    val poiCache: LiveData<StartRacePreviewAction?> = poiCacheFlow.asLiveData()

    /**
     * Holds Unit? starting at null, so the first emission of Unit counts as a change and later
     * Unit emissions do not.
     */
    private val refreshTrigger = MutableStateFlow<Unit?>(null)
    val refreshState = refreshTrigger.asStateFlow()

    // What the timetable screen (feature/timetable/TimetableFragment) reads and calls
    /** Refreshes the event's races (with timelines and route) from the server into the store, which [raceDetails] follows. */
    suspend fun refreshRace(raceId: Long) {
        raceRepository.fetchRacesWithTimelines()
    }

    /** Reads the stored race the timetable is built from, with the loading flag raised meanwhile. */
    suspend fun loadTimetable(raceId: Long) {
        loadingState.value = true
        try {
            raceRepository.getRaceById(raceId)
        } finally {
            loadingState.value = false
        }
    }

    /**
     * The selected race's timetable: its start, the estimated arrival at each split (from the
     * race's average speed, else its sport's threshold speed) and the estimated finish.
     */
    val timetable: LiveData<List<nu.veldezo.event_core.data.model.TimetableItem>> = raceLiveData.map { race ->
        if (race == null) return@map emptyList()
        val speed = race.averageSpeed.takeIf { it > 0 } ?: race.sport.speedDifferenceThreshold
        buildList {
            add(nu.veldezo.event_core.data.model.TimetableItem(context.getString(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.string.start), "", race.start, nu.veldezo.event_core.data.model.Icon.START, race.id.toInt()))
            for (loop in race.timelines.filter { it.type == nu.veldezo.event_core.data.model.TimingLoopType.SPLIT }) {
                val seconds = if (speed <= 0) 0L else (loop.distanceFromStart / speed).toLong()
                val arrival = if (speed <= 0) null else race.start.plusSeconds(seconds)
                val estimate = "%02d:%02d:%02d".format(seconds / 3600, (seconds % 3600) / 60, seconds % 60)
                add(nu.veldezo.event_core.data.model.TimetableItem(loop.name, context.getString(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.string.estimated_arrival, estimate), arrival, nu.veldezo.event_core.data.model.Icon.CLOCK, race.id.toInt()))
            }
            race.estimateFinishTime()?.let {
                add(nu.veldezo.event_core.data.model.TimetableItem(context.getString(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.string.finish), "", it, nu.veldezo.event_core.data.model.Icon.FINISH, race.id.toInt()))
            }
        }
    }

    /** The selected race's highlights: its points of interest on the course, where the map's camera tour goes. */
    val routeState: LiveData<List<domain.RouteHighlightPoi>> = raceLiveData.switchMap { race ->
        if (race?.route == null) MutableLiveData(emptyList())
        else raceRepository.pois(race.id).map { pois ->
            pois.filter { (it.distance_on_track ?: 0.0) > 0.0 }
                .map { domain.RouteHighlightPoi(it, com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude)) }
        }
    }

    /** The race's elevation profile under the map (none until it is given). */
    var timeline: List<app.display.ElevationPoint>? = null

    /** The point of the profile the map shows; null when none is chosen. */
    val mapState = MutableStateFlow<app.display.ElevationPoint?>(null)

    /** The change from the start to the point the map shows, for the labels under the map. */
    val elevationChange: LiveData<ElevationChange> = mapState.asLiveData().map { point ->
        val start = timeline?.firstOrNull()
        ElevationChange(
            point?.distance?.minus(start?.distance ?: 0.0) ?: 0.0,
            point?.distance ?: 0.0,
            point?.elevation?.minus(start?.elevation ?: 0.0) ?: 0.0,
        )
    }

    /** The camera moving to the race (for durationMs) opens the selected race's ticker. */
    fun openRaceTicker(durationMs: Long) {
        raceDetails.value?.let { openRaceTicker(it) }
    }

    /** The camera reaching a highlight (at its coordinate) opens the highlight's ticker. */
    fun openHighlightTicker(highlight: Any?, coordinate: Any?) {
        openHighlightTicker(highlight)
    }

    /** A click on the sheet's content (the timeline's ActionCallback kinds 11/12 emit it). */
    val clickEvent = androidx.lifecycle.Y_2<Any?>()
    /** What the timetable's ticker shows over the map: a race or a highlight; null when closed. */
    val ticker = androidx.lifecycle.Y_2<Any?>(null)

    /** A race tapped on the map opens its ticker. */
    fun openRaceTicker(race: Race) {
        ticker.value = race
    }

    /** A highlight tapped on the map opens its ticker. */
    fun openHighlightTicker(highlight: Any?) {
        ticker.value = highlight
    }

    /** Closes the ticker (ContentRenderer's timetable branch). */
    fun removeTicker() {
        ticker.value = null
    }
}
