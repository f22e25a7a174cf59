/*
 * Handles button clicks on the tracking map's dialogs: the which value given at construction picks
 * the action, and the button index passed to onClick is not read. Actions ask for location
 * permissions, snooze the GPS prompt, open system location or app settings, stop GPS tracking, or
 * log an analytics event and restart tracking. Any which other than 0 to 4 takes the restart
 * branch.
 */
package tracking

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.support.v4.media.session.b_2
import androidx.core.content.edit
import app.analytics.AnalyticsEvent
import datetime.toEpochMillis
import events.EventParams
import java.time.ZonedDateTime
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import app.prefs.AppPreferences

// Dialog button actions of the tracking map; [which] picks the action.
class DialogClickHandler(val fragment: TrackingMapFragment, val which: Int) : DialogInterface.OnClickListener {
  override fun onClick(dialogInterface: DialogInterface?, i: Int) {
    when (which) {
      0 -> with(fragment) {
        // Ask for the location permissions when they are still missing
        if (!hasLocationPermission(notifyUserIfDenied = true)) {
          permissionLauncher.launch(arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION ,
            Manifest.permission.ACCESS_COARSE_LOCATION
          ))
        }
      }

      1 -> with(fragment) {
        // Disable the dialog for 2 hours
        AppPreferences.defaultPreferences.edit {
          // Stores the snooze end as epoch millis: a tap at 10:00 stores the instant for 12:00.
          b_2.W(
            this,
            "disabled_gps_popup_time" to ZonedDateTime.now().plusMinutes(120).toEpochMillis(),
          )
        }

        // If GPS is off, the user is sent to location settings; if it is on, location updates are
        // removed through the race view model.
        if (!gpsChecker.value.readGpsState(requireContext())) {
          startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } else {
          raceViewModel.handle(this::removeLocationUpdates)
        }
      }

      2 -> with(fragment) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
          // The package URI makes the settings screen open this app's own details page.
          data = Uri.fromParts("package", requireContext().packageName, null)
        }
        startActivity(intent)
      }

      3 -> with(fragment) {
        raceViewModel.handle { stopGpsTracking() }
      }

      4 -> with(fragment) {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
      }

      else -> with(fragment) {
        analytics.sender.track(AnalyticsEvent("live_tracking_click_gps_restart", EventParams()))
        // Movement filtering is turned on, and the start race action runs once permission handling
        // completes.
        handleLocationPermission(filterMoving = true, action = TrackingMapStartRaceAction(this, true))
      }
    }
  }

}
