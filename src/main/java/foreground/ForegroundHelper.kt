package foreground

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Puts a tracking service in the foreground as a location service (Android 10 and later need the
 * type; earlier versions call startForeground(1337, notification) themselves).
 */
object ForegroundHelper {
    @RequiresApi(Build.VERSION_CODES.Q)
    @JvmStatic
    fun startForeground(service: Service, notification: Notification) {
        // The same notification id as the pre-29 path, so both update one notification.
        service.startForeground(1337, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
    }
}
