package permissions

import android.content.Context
import location.LocationPermissions

/** The location permission check, under the name the events map callbacks use. */
object PermissionUtils {
    @JvmStatic
    fun hasPermission(context: Context, background: Boolean): Boolean = LocationPermissions.isGranted(context, background)
}
