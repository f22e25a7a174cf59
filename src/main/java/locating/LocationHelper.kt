package locating

import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices
import location.LocationPermissions
import java.util.concurrent.Executor

/** The route map's location helpers: the permission check and the device's last known position. */
object LocationHelper {

    /** Fine or coarse location granted (and background location too when [background]). */
    @JvmStatic
    fun hasPermission(context: Context, background: Boolean): Boolean =
        LocationPermissions.isGranted(context, background)

    /** Hands the last known position (null when there is none) to [onResult]. */
    @JvmStatic
    fun lastKnownLocation(context: Context, onResult: (Location?) -> Unit) {
        LocationServices.getFusedLocationProviderClient(context).lastLocation.addOnSuccessListener(Executor { it.run() }) { onResult(it) }
    }
}
