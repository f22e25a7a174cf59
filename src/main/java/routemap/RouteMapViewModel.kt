package routemap

import android.content.Context
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.X_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.dialogs.RouteMapUtils
import app.display.ChartMarker
import app.display.CurrentWeatherEntity
import app.display.HighlightTicker
import app.display.RaceHighlight
import app.display.RaceTicker
import app.prefs.AppPreferences
import app.profile.RoleSelectionTracker
import app.sync.RaceRepository
import app.sync.WeatherRepository
import com.google.android.gms.maps.model.LatLng
import domain.RouteHighlightPoi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.MapViewMode
import nu.veldezo.event_core.global.Feature

/**
 * The route map's state (RouteMapFragment): the event's races and the selected one, the selected
 * race's points of interest and the highlights among them, the map's view mode, the race or
 * highlight opened in the route's ticker, the point of interest opened in the route sheet, the
 * current weather, and what the user asked to pick next.
 */
class RouteMapViewModel(
    val context: Context,
    val raceRepository: RaceRepository,
    val analytics: RoleSelectionTracker,
    private val weatherRepository: WeatherRepository,
) : ViewModel() {

    /** The event's races as stored; loadRaces refreshes them from the server. */
    val races: LiveData<List<Race>> = raceRepository.allRaces

    /** The race chosen in the race picker; null until one is chosen (then the last viewed or first race). */
    val selectedRaceId = Y_2<Long?>(null)

    /** The race the map shows: the chosen one, else the last viewed one, else the first race. */
    val selectedRace = X_2<Race?>()

    /** The selected race's points of interest. */
    val pois = X_2<List<Poi>>(emptyList())

    /** The selected race's points of interest that lie on its course, with their coordinates. */
    val highlights = X_2<List<RouteHighlightPoi>>(emptyList())

    /** Participants shown on the map with their last GPS position (none on a route-only map until given). */
    val participants = X_2<List<Participant>>(emptyList())

    val mapViewMode = MutableStateFlow(MapViewMode.TOP_DOWN)

    // The route's overlay (app/event/tracking/RouteMapContent) reads these
    /** What the route's ticker shows over the map: a race or a highlight; null when closed. */
    val mapState = MutableStateFlow<ChartMarker?>(null)

    /** The current weather at the event's place (its card shows while [showDetails]). */
    val mapDetails = MutableStateFlow<CurrentWeatherEntity?>(null)

    /** Whether the event has weather. */
    val showDetails = MutableStateFlow(Feature.WEATHER.isEnabled())

    /** The point of interest the route sheet shows; null when none is picked. */
    val selectedPoi = Y_2<Poi?>(null)

    /** The picker the user asked for: "race" or "poi" (the host opens it); null when none is asked. */
    @JvmField
    val selection = Y_2<String?>(null)

    /** The bottom navigation item chosen last. */
    val selectedNavigationItem = Y_2<Int?>(null)

    private var poiSource: LiveData<List<Poi>>? = null

    init {
        selectedRace.l(races) { selectedRace.value = pickRace(it, selectedRaceId.value) }
        selectedRace.l(selectedRaceId) { selectedRace.value = pickRace(races.value, it) }
        pois.l(selectedRace) { race -> observePois(race) }
        if (showDetails.value) {
            viewModelScope.launch { mapDetails.value = weatherRepository.refreshWeather() }
        }
    }

    private fun pickRace(races: List<Race>?, chosenId: Long?): Race? {
        val all = races.orEmpty()
        val wanted = chosenId ?: AppPreferences.lastViewedRaceId
        return all.firstOrNull { it.id == wanted } ?: all.firstOrNull()
    }

    /** Follows the stored points of interest of [race] (none without a race). */
    private fun observePois(race: Race?) {
        poiSource?.let { pois.m(it) }
        poiSource = null
        if (race == null) {
            setPois(emptyList(), null)
            return
        }
        val source = raceRepository.pois(race.id)
        poiSource = source
        pois.l(source) { setPois(it, race) }
    }

    private fun setPois(list: List<Poi>, race: Race?) {
        pois.value = list
        val onCourse = if (race?.route == null) emptyList() else list.filter { (it.distance_on_track ?: 0.0) > 0.0 }
        highlights.value = onCourse.map { RouteHighlightPoi(it, LatLng(it.latitude, it.longitude)) }
    }

    /** Refreshes the event's races from the server into the store ([races] follows it). */
    suspend fun loadRaces() {
        raceRepository.fetchRacesWithTimelines()
    }

    /** Reads the selected race's stored points of interest once (the store's own updates follow). */
    suspend fun loadPois() {
        val race = selectedRace.value ?: return
        val cached = raceRepository.loadPoiCache(race.id)?.pois ?: return
        setPois(cached, race)
    }

    /** The race picker's answer: the race id under "key_selected_race". */
    fun selectRace(bundle: Bundle) {
        val raceId = bundle.getLong("key_selected_race", -1L)
        if (raceId > -1L) {
            AppPreferences.setLastViewedRaceId(raceId)
            selectedRaceId.value = raceId
        }
    }

    /** The point-of-interest list's answer: the poi under "key_selected_poi". */
    fun selectPoi(bundle: Bundle) {
        BundleCompat.getParcelable(bundle, "key_selected_poi", Poi::class.java)?.let { selectPoi(it) }
    }

    /** A point of interest tapped on the map or picked in the list opens in the route sheet. */
    fun selectPoi(poi: Poi) {
        selectedPoi.value = poi
    }

    /**
     * A race's course tapped on the map opens the race's ticker: its name, the place of its start
     * (reverse geocoded, as the first commit's race tickers are) and its distance; it stays until
     * closed.
     */
    fun openRaceTicker(race: Race) {
        viewModelScope.launch {
            val start = race.lazyTimelines.firstOrNull()?.let { LatLng(it.latitude, it.longitude) }
            val city = start?.let { RouteMapUtils.secondaryInstance.reverseGeocode(context, it) }
            mapState.value = RaceTicker(race.name, city, race.formatDistance(context), 0L)
        }
    }

    /** A highlight tapped on the map opens its ticker (the point's name and address); it stays until closed. */
    fun openHighlightTicker(highlight: RouteHighlightPoi) {
        val poi = highlight.poi
        mapState.value = HighlightTicker(RaceHighlight(poi.name, poi.address, highlight.coordinate, poi.distance_on_track ?: 0.0), 0L)
    }

    fun onNavigationItemSelected(itemId: Int) {
        selectedNavigationItem.value = itemId
    }

    // The map content of app/ui/content/ContentRenderer (kinds 9 and 10) reads the view mode,
    // the route sheet's item and its close under these names
    val mapModeState: kotlinx.coroutines.flow.StateFlow<MapViewMode> get() = mapViewMode
    val highlightState: LiveData<ChartMarker?> = mapState.asLiveData()

    /** Closes the route's ticker. */
    fun removeTicker() {
        mapState.value = null
    }

    fun openRaceSelection() {
        selection.value = "race"
    }

    fun openPoiSelection() {
        selection.value = "poi"
    }
}
