package tracking

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import logging.AppLogger
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

/**
 * Starts the own GPS tracking service (GpsServiceToggle, when the main screen has a stored
 * tracking session), as app.util2.SizeUtils.startGpsTrackingService does: only while the app's
 * process is in the foreground, as a foreground service, which then has to call startForeground
 * itself.
 */
object GpsTrackingStarter {

    fun start(context: Context) {
        val processInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(processInfo)
        // Any importance other than IMPORTANCE_FOREGROUND (100) returns without starting the service.
        if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return
        }
        AppLogger.instance.log("GpsTrackingService is starting")
        ContextCompat.startForegroundService(context, Intent(context, GpsTrackingService::class.java))
    }
}
