package location

import android.content.Context
import android.location.Location
import locating.LocationHelper

/** The device's position for a screen that moves its map to it. */
object LocationSettingsHelper {
    /** Hands the device's last known position to [onLocation]; nothing happens while there is none. */
    fun check(context: Context, onLocation: (Location) -> Unit) {
        LocationHelper.lastKnownLocation(context) { location -> location?.let(onLocation) }
    }
}
