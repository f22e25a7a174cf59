/*
 * Packs several tracking-map operations into one zero-argument function object, and caseIndex
 * picks the branch that invoke runs. Indexes 1 to 3 build a new object from the fragment's context
 * and return it. The other indexes act on the camera, on tracking or on navigation, and return
 * Unit.
 */
package tracking

import androidx.lifecycle.viewModelScope
import camera.CameraUpdates
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.launch
import app.dialogs.GpsStatusMonitor
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/** Runs the tracking map action selected by [caseIndex]. */
class TrackingMapAction(val fragment: TrackingMapFragment, val caseIndex: Int) : () -> Any {
    override fun invoke(): Any {
        val trackingMapFragment = fragment
        return when (caseIndex) {
            0 -> {
                // Nothing happens without a selected race or when the race has no timeline points,
                // because an empty LatLngBounds.Builder cannot build.
                trackingMapFragment.viewModel.selectedRace.d()?.let { race ->
                    if (race.lazyTimelines.isNotEmpty()) {
                        race.lazyTimelines.let {
                            val boundsBuilder = LatLngBounds.Builder()
                            it.forEach { boundsBuilder.include(LatLng(it.latitude, it.longitude)) }
                            boundsBuilder.build()
                        }.let {
                            // Animate camera to fit the route
                            val bounds = it
                            // The camera fits the box that covers every point, with padding 100,
                            // over 500 ms. No move happens once map is null.
                            trackingMapFragment.map?.animateCameraWithCallback(CameraUpdates.newLatLngBounds(bounds, 100), 500, null)
                        }
                    }
                }
                Unit
            }

            1 -> ProfileViewModel(trackingMapFragment.requireContext())
            2 -> WindArrowOverlay(trackingMapFragment.requireContext())
            3 -> GpsStatusMonitor(trackingMapFragment.requireContext())
            4 -> {
                // The fragment's removeLocationUpdates is handed over as a bound reference, so
                // stopTracking decides when it runs.
                trackingMapFragment.raceViewModel.stopTracking(trackingMapFragment::removeLocationUpdates)
                Unit
            }

            5 -> {
                val viewModel = trackingMapFragment.raceViewModel
                // Index 16 makes this callback show the network error.
                val callback = TrackingMapCallback(trackingMapFragment, 16)

                // startTracking is a suspend call, so it runs in the view model's scope instead of
                // blocking invoke.
                viewModel.viewModelScope.launch { viewModel.startTracking(callback) }
                Unit
            }
            else -> {
                val controller = trackingMapFragment.navController
                val dailyKeysDate =
                    ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
                // The time is truncated to the start of the day in the system zone, so every call
                // on the same local day yields the same string.
                val rfc3339DateTime = dates.DateFormatting.format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", dates.DateFormatting.toUtc(dailyKeysDate))
                com.bumptech.glide.c_2.w(controller, ActionTrackingMapToCurrentWeatherInfo(rfc3339DateTime))
                Unit
            }
        }
    }
}
