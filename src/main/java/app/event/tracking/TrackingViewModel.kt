/*
 * Holds the tracking screen's state: the selected race and the LiveData derived from it, the
 * race-preview flow, the map mode, the POI markers and a one-time intro flag. Construction
 * launches the profile-settings check and, when the weather feature is on, the weather loader. It
 * then records the intro as shown for the default event and finally selects the race id from saved
 * state, if one was given. Action classes such as the load lambdas and the route map observer read
 * and write its public fields directly.
 */
package app.event.tracking

import android.content.Context
import android.support.v4.media.session.b_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.s0_2
import app.explore.ThemeColors
import app.prefs.AppPreferences
import app.ranking.ResultMapper
import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.sync.RaceRepository
import app.sync.WeatherRepository
import com.google.android.gms.maps.model.Marker
import events.LiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import livedata.LiveDataCombine
import nu.veldezo.event_core.feature.tracking.MapViewMode
import nu.veldezo.event_core.global.Feature
import preview.TrackingPreviewAction
import app.profile.RoleSelectionTracker
import viewmodel.BaseViewModel
import java.util.Date

class TrackingViewModel(
    handle: SavedStateHandle,
    val context: Context,
    val profileRepository: ProfileRepository,
    private val participantsRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    private val weatherRepository: WeatherRepository,
    private val roleSelectionTracker: RoleSelectionTracker
) : BaseViewModel() {

    val enabled = true

    /**
     * A missing key and a stored -1 both give null; a key present with a null value throws
     * IllegalArgumentException.
     */
    private val initialRaceId: Long? = (if (handle.contains("raceId")) {
        handle.get<Long>("raceId")
            ?: throw IllegalArgumentException("Argument \"raceId\" of type long does not support null values")
    } else {
        -1L
    }).takeIf { it != -1L }

    private val scope: CoroutineScope = s0_2.l(this)
    private var job: Job? = null
    /**
     * LoadRouteLambda sets this true when a preview starts; the route map observer's type 1 sets
     * it false.
     */
    var trackingStarted: Boolean = false

    private val sessionStart = Date().time

    private val introShownSource = MutableLiveData(false)
    val introShown = b_2.k(introShownSource)

    private val actionEvents = LiveEvent<Unit>(1)
    val actionEventsView = actionEvents

    val selectedRaceId = MutableLiveData<Long>()
    /**
     * selectedRace is derived from selectedRaceId through RaceSwitchMapper code 0, and the race
     * name is derived from selectedRace.
     */
    private val selectedRace = s0_2.f(s0_2.t(selectedRaceId, RaceSwitchMapper(this, 0)))
    val selectedRaceName = s0_2.n(selectedRace, ResultMapper(8))

    /**
     * Markers for POIs currently on the map; the route map observer removes and refills them on
     * every POI update.
     */
    val poiMarkers = ArrayList<Marker>()
    private val refreshTrigger = MutableLiveData<Unit>()
    private val sessionActive = MutableLiveData(true)

    /**
     * Combines the session flag, the race id switched through RaceSwitchMapper code 1 paired with
     * the mapped race, and the refresh trigger.
     */
    val status = s0_2.f(s0_2.n(LiveDataCombine.combineTriple(sessionActive,
        s0_2.n(LiveDataCombine.combinePair(s0_2.t(selectedRaceId, RaceSwitchMapper(this, 1)),
            s0_2.n(selectedRace, ResultMapper(9))), ResultMapper(10)),
        refreshTrigger), ResultMapper(11)))

    /**
     * Null means no preview; LoadRouteLambda publishes a StartRacePreviewAction and the observer's
     * type 1 clears it.
     */
    val racePreview = MutableStateFlow<TrackingPreviewAction?>(null)
    val racePreviewLive = s0_2.b(racePreview)
    val racePreviewTitle = s0_2.n(racePreviewLive, ResultMapper(12))

    val races = s0_2.f(raceRepository.getAllRaces())

    private val participantsFlow = MutableStateFlow<Any?>(null)
    private val participantsHolder = participantsFlow.asStateFlow()
    /**
     * Kept mutable and public so the route map observer can reset splits to null.
     */
    val splitsFlow = MutableStateFlow<Any?>(null)
    private val splitsHolder = splitsFlow.asStateFlow()
    /**
     * Starts top-down; LoadRouteLambda sets it back to top-down whenever a preview starts.
     */
    val mapViewModeFlow = MutableStateFlow(MapViewMode.TOP_DOWN)
    val mapViewModeHolder = mapViewModeFlow.asStateFlow()

    init {
        s0_2.l(this).launch(block = ProfileSettingsCheck(this, null))

        if (Feature.WEATHER.isEnabled()) {
            s0_2.l(this).launch(block = WeatherLoader(this, null))
        }

        // The tracking introduction is shown once per event; the event ids it was
        // shown for are stored as a semicolon-separated list
        ArrayList(AppPreferences.getTrackingIntroShown()).let { shown ->
            if (shown.contains(ThemeColors.defaultEventId())) return@let
            // The ArrayList is a copy, so adding here leaves what AppPreferences returned
            // untouched; with ids 3 and 7 stored and default event 9, the preference becomes
            // "3;7;9".
            shown += ThemeColors.defaultEventId()

            val editor = AppPreferences.defaultPreferences.edit()
            b_2.W(editor, "tracking_intro_shown" to shown.joinToString(separator = ";"))
            editor.apply()

            // This is set only when the id was not yet stored, so a later view model for the same
            // event leaves introShown false.
            introShownSource.value = true
        }

        // Runs last, after the intro flag is settled.
        initialRaceId?.let(::selectRace)
    }

    /**
     * Negative ids, -1 included, are ignored; a valid id is saved as the last viewed race and then
     * published, which feeds selectedRace.
     */
    fun selectRace(raceId: Long) {
        if (raceId > -1) {
            AppPreferences.setLastViewedRaceId(raceId)
            selectedRaceId.value = raceId
        }
    }
}
