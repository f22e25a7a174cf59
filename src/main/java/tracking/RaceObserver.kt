/*
 * Updates the tracking map fragment from observed data, choosing by a selector given at
 * construction: a race redraws its route, while a name retitles the race menu item.
 */
package tracking

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLng
import app.dialogs.RouteMapUtils
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class RaceObserver(
    private val fragment: TrackingMapFragment,
    private val type: Int,
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Type 0 casts the value to Race and every other type casts it to String; a null value
        // changes nothing.
        when (type) {
            // The path converts each race coordinate to a Maps LatLng, and the dot shows for every
            // state except DURING.
            0 -> {
                (t as Race?)?.let { race ->
                    RouteMapUtils.drawTimingRoute(
                        context = fragment.requireContext(),
                        map = fragment.map,
                        timelines = race.timingLoops,
                        path = race.latLngs().map { LatLng(it.latitude, it.longitude) },
                    )

                    // Show notification dot if the race is not in progress
                    fragment.binding.notificationDot.isVisible = race.state != RaceState.DURING
                }
            }

            else -> {
                (t as String?)?.let { raceName ->
                    fragment.binding.toolbar.menu.findItem(R.id.race_select).title = raceName
                }
            }
        }
    }
}
