/*
 * Turns live GPS tracking on through the starter helper, or off by stopping the tracking service,
 * as the constructor flag says; run suspends its coroutine while the activity is not resumed.
 */
package app.event.tasks

import android.content.Intent
import androidx.lifecycle.withResumed
import logging.AppLogger
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import tracking.GpsTrackingStarter

class GpsServiceToggle(
    private val activity: MainActivity,
    private val enableGps: Boolean,
) {
    suspend fun run() {
        val lifecycleRegistry = activity.lifecycle
        // Starts or stops the tracking service once the activity is resumed
        lifecycleRegistry.withResumed {
            if (enableGps) {
                GpsTrackingStarter.start(activity)
            } else {
                AppLogger.instance.log("GpsTrackingService is stopping")
                // An explicit intent naming the service class is what stopService matches against.
                activity.stopService(Intent(activity, GpsTrackingService::class.java))
            }
        }
    }
}
