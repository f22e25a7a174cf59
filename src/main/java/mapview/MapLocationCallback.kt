package mapview

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import nu.veldezo.event_core.feature.route.RouteMapFragment

/**
 * A map screen's location-update callback; [kind] names the screen: 2 = the route map
 * ([owner] a RouteMapFragment), whose camera moves to each new position. Other kinds do nothing.
 */
class MapLocationCallback(private val kind: Int, private val owner: Any) : LocationCallback() {

    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        when (kind) {
            2 -> (owner as RouteMapFragment).moveCameraToLocation(location)
        }
    }
}
