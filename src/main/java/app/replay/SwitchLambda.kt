/*
 * Packs many small, unrelated lambdas into one Function1 whose behaviour is fixed by an integer
 * type at construction. Branches range from casts that just return Unit, through setup of JSON,
 * auth and plugin builders, to deriving map, race and tracking UI state from one argument or from
 * a Pair or Triple of them. Each branch casts arg to the type it expects, so a mismatched argument
 * throws ClassCastException, and unknown types behave like type 0.
 */
package app.replay

import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineDispatcher

import androidx.compose.material.ModalBottomSheetValue

import com.bumptech.glide.TimingLoopMarkers
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

import data.ExtraStore
import globals.Globals

import io.github.jan.supabase.auth.FlowType

import io.github.jan.supabase.auth.AuthConfig
import network.PluginConfig

import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.data.model.NetworkError

import kotlinx.serialization.json.JsonBuilder
import services.ServiceClient

import tracking.TrackingMapViewModel
import tracking.Countdown
import tracking.GpsTrackingData
import tracking.InitialRaceState
import tracking.TrackingMapEvents
import tracking.TrackingState

import mapstate.HiddenMapUiState
import mapstate.MapUiState
import app.display.PoiData

import util.TimeFormat

class SwitchLambda(val type: Int) : Function1<Any?, Any?> {

    /**
     * The view model is ignored; this always builds the type 23 GPS-tracking selector.
     */
    constructor(viewModel: TrackingMapViewModel) : this(23)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (type) {
            0 -> {
                arg as Marker
                Unit
            }

            1 -> {
                arg as ExtraStore
                // Returns the constant 7 for any store.
                7
            }

            2 -> {
                val startRecordingPassingCountdownState = arg as Boolean?
                Unit
            }

            3 -> (arg as Race?)?.name
            4 -> {
                val race = arg as Race?
                val timingLoops = race?.timingLoops
                    ?: emptyList()
                // A null race or null lists become empty lists; the pair holds routes first, then
                // timing loops.
                val routes =
                    race?.routes ?: emptyList()
                Pair(routes, timingLoops)
            }

            5 -> {
                (arg as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }

            6 -> Unit

            // Unlike type 5, this also turns off writing default values; type 26 turns it back on.
            7 -> {
                val event = arg as JsonBuilder
                (event).ignoreUnknownKeys = true
                event.encodeDefaults = false
                Unit
            }

            8 -> (arg as CoroutineContext.Element?) as? CoroutineDispatcher
            9 -> {
                val config = arg as AuthConfig
                config.flowType = FlowType.PKCE
                Unit
            }

            10 -> {
                val it = arg as PluginConfig
                val totalDuration = 5.toDuration(DurationUnit.SECONDS)
                it.timeout = totalDuration
                Unit
            }

            11 -> {
                // Writes to shared global state; passing null clears the client.
                Globals.serviceClient = arg as ServiceClient?
                Unit
            }

            12 -> {
                arg as ReplayPassing
                Unit
            }

            // Missing tracking data maps to -1 for the participant id here and for the race id in
            // type 14.
            13 -> (arg as GpsTrackingData?)?.participantId ?: -1L
            14 -> (arg as GpsTrackingData?)?.raceId ?: -1L
            15 -> {
                val (state, initialRaceState) = arg as Pair<Race?, TrackingState?>

                // Yields a position only for the initial state with a known race, and only if the
                // first timing loop has a location; later loops are never tried.
                if (initialRaceState is InitialRaceState && state != null) {
                    state.timingLoops?.firstOrNull()?.takeIf { it.hasLocation }?.let { LatLng(it.latitude, it.longitude) }
                } else null
            }

            16 -> {
                // Countdown events pass only with a positive duration; every other event passes.
                when (val it = arg as TrackingMapEvents) {
                    is Countdown -> TimeFormat.isPositive(it.duration)
                    else -> true
                }
            }

            17 -> {
                arg as NetworkError
                Unit
            }

            // Hidden timing loops are dropped before they are turned into markers.
            18 -> ((arg as Race?)?.timingLoops ?: emptyList())
                .filter { !it.isHidden }
                .map { TimingLoopMarkers.toMarker(it) }

            19 -> {
                val (plusStates, awardItems) = arg as Pair<List<*>?, List<*>?>

                buildList<Any?> {
                    // Award items come before plus states; null lists add nothing.
                    addAll(awardItems ?: emptyList())
                    addAll(plusStates ?: emptyList())
                }
            }

            20 -> {
                val it = arg as Triple<Boolean?, List<Poi>?, Poi?>
                val (isChecked, indexedContestants, poi) = it

                // Only an explicit true counts as checked, so null becomes false.
                PoiData(isChecked == true, indexedContestants ?: emptyList(), poi)
            }

            21 -> {
                // Weather shows only when the feature is enabled and the map UI isn't hidden; a
                // null state counts as not hidden.
                val uiState = arg as MapUiState?
                Feature.WEATHER.isEnabled() && uiState !is HiddenMapUiState
            }

            22 -> {
                (arg as PoiCache?)?.pois ?: emptyList<Poi>()
            }

            23 -> {
                val (profile, race) = arg as Pair<Profile?, Race?>
                // A participant is kept only if the feature is on, it belongs to this race, and
                // the race has GPS timelines and is not in state AFTER; e.g. raceId 5 with race id
                // 5 in state AFTER gives null.
                val participant = profile?.participant.takeIf {
                    it != null && race != null && Feature.GPS_TRACKING.isEnabled() && it.raceId == race.id && race.state != RaceState.AFTER && race.hasGpsTimelines
                }

                // race!! holds because the filter above already required a non-null race.
                participant?.let { GpsTrackingData(it.id, race!!.id) }
            }

            24 -> {
                // True when a preview list is non-empty or participant details are explicitly
                // shown, and the map UI isn't hidden.
                val (previewVisible, uiState, participantDetailsVisible) = arg as Triple<List<Profile>?, MapUiState?, Boolean?>

                (((!previewVisible.isNullOrEmpty()) || (participantDetailsVisible == true)) && (uiState !is HiddenMapUiState))
            }

            25 -> (arg as Race?)?.name
            26 -> {
                (arg as JsonBuilder).encodeDefaults = true
                Unit
            }

            27 -> (arg as ModalBottomSheetValue) != ModalBottomSheetValue.HalfExpanded
            28 -> {
                arg as Throwable
                Unit
            }

            else -> {
                arg as Marker
                Unit
            }
        }
    }
}
