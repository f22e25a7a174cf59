package location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Location permission checks. With [background] the background location permission is needed as
 * well (from Android 10 on); otherwise fine or coarse location is enough.
 */
object LocationPermissions {
    @JvmStatic
    fun isGranted(context: Context, background: Boolean): Boolean {
        val foreground = granted(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
            granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (!foreground) return false
        if (background && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return granted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        return true
    }

    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
