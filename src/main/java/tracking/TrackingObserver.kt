/*
 * Collects values from a flow and applies them to the tracking map fragment, with kind deciding
 * how each emitted value is read. Kind 0 reads it as tracking data, keeps only the latest passing
 * and GPS ping for each participant, and launches one marker animation job per participant, filing
 * each job in the map controller by participant id. Kinds 1 and 2 read a Boolean that sets the
 * elevation button's icon or its visibility. Any other kind reads nullable current weather and
 * pushes it into the wind arrow overlay. A value of the wrong type for the kind fails at its cast.
 */
package tracking

import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.display.CurrentWeatherEntity
import nu.veldezo.event_core.data.db.model.GpsPingEntity
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class TrackingObserver(
    private val fragment: TrackingMapFragment,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // cast, launch coroutine, compute markers, set jobs
                val trackingData = value as TrackingData
                val vm = fragment.viewModel
                val ctx = fragment.requireContext()
                // emit returns as soon as this is launched, so the collector is not held while
                // markers are built, and the work runs in the view model's scope.
                vm.viewModelScope.launch {
                    // latest passings & pings per participant
                    val latestPassings: Map<Long, LivePassing?> =
                        trackingData.passings.groupBy { it.participant.id }
                            .mapValues { it.value.maxByOrNull { p -> p.passing_time } }
                    // A participant with passings at 10:00 and 10:05 keeps only the 10:05 one, and
                    // pings are reduced by timestamp in the same way; groupBy never yields an
                    // empty group, so these values are not null in practice.
                    val latestGpsPings: Map<Long, GpsPingEntity?> =
                        trackingData.gpsPings.groupBy { it.participant.id }
                            .mapValues { it.value.maxByOrNull { p -> p.timestamp } }

                    // every participant with a passing or a ping
                    val participantIds =
                        (latestPassings.keys + latestGpsPings.keys).toSet()

                    // The ids are the union of both maps, so a participant who has only pings gets
                    // a null passing on the next line, and one who has only passings gets a null
                    // ping.
                    for (participantId in participantIds) {
                        val passing = latestPassings[participantId]
                        val gpsPing = latestGpsPings[participantId]

                        // When buildMarkerAnimation returns null, that participant is skipped and
                        // no job is stored.
                        val markerAnimation = vm.mapController.buildMarkerAnimation(
                            context = ctx,
                            livePassing = passing,
                            gpsPing = gpsPing
                        ) ?: continue

                        val job = vm.viewModelScope.launch {
                            animateMarkerAndRefresh(vm, markerAnimation)
                        }

                        // Assigning by participant id replaces any reference stored earlier for
                        // that participant; this line does not cancel the earlier job.
                        vm.mapController.jobs[markerAnimation.participantId] = job
                    }
                }
            }
            1 -> {
                val boolean = value as Boolean
                val elevationFilled1 = boolean

                val iconRes = if (elevationFilled1) {
                    R.drawable.ic_elevation_filled
                } else {
                    R.drawable.ic_elevation
                }

                fragment.binding.elevationButton.setImageDrawable(fragment.requireContext().getDrawable(iconRes))
            }
            2 -> {
                val boolean = value as Boolean
                val windButtonEnabled1 = boolean

                // GONE takes the button out of the layout entirely rather than just hiding it.
                fragment.binding.elevationButton.visibility =
                    if (windButtonEnabled1) View.VISIBLE else View.GONE
            }
            else -> {
                // A null weather value ends emit without touching the overlay.
                val currentWeatherEntity = value as CurrentWeatherEntity?
                val currentWeather2 = currentWeatherEntity ?: return

                val windOverlay = fragment.windArrowOverlay
                val weather = currentWeather2
                val windSpeedKmh = weather.windSpeed
                val direction = weather.windDirection
                // A 20 km/h wind gives a gust value of 30.
                val gustKmh = windSpeedKmh * 1.5f


                // km/h to m/s
                val windSpeedMs = windSpeedKmh.toFloat() * 1000 / 3600
                val calculatedOffset = gustKmh

                windOverlay.windSpeed = windSpeedMs
                windOverlay.windDirection = direction.toFloat()
                // arrowOffset receives the gust value itself, so it is 30 for a 20 km/h wind.
                windOverlay.arrowOffset = calculatedOffset.toFloat()

                // refresh arrows
                if (windOverlay.windEnabled) {
                    windOverlay.clearArrows()
                    windOverlay.spawnArrows()
                }

                Log.d("WindOverlayManager", "Wind Speed: ${windOverlay.windSpeed} m/s, Wind Direction: ${windOverlay.windDirection}°, Wind Gust Speed: ${windOverlay.arrowOffset} m/s")
            }
        }
    }
}
