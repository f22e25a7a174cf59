/*
 * Short-named stand-in for AndroidX core's LocationManagerCompat (served, androidx.core) as the
 * profile setup's GPS step calls it: n = isLocationEnabled.
 */
package A

import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

object d_2 {
    @JvmStatic
    fun n(locationManager: LocationManager): Boolean = LocationManagerCompat.isLocationEnabled(locationManager)
}
