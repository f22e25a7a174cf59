/*
 * Stand-in names: Play services location under the short (minified) names the route map calls
 * (play-services-location is not on the class path). b_2.a(context) = LocationServices'
 * getFusedLocationProviderClient (the fused location stand-in of stubs/com/google/android/gms/
 * location); e_2.a(priority) = the library's check that a priority is one of its values.
 */
package Q7

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

object b_2 {
    @JvmStatic
    fun a(context: Context): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
}

object e_2 {
    /** Fails for a value that is no location priority (100, 102, 104 or 105). */
    @JvmStatic
    fun a(priority: Int) {
        require(priority == 100 || priority == 102 || priority == 104 || priority == 105) {
            "priority $priority must be a Priority.PRIORITY_* constant"
        }
    }
}
