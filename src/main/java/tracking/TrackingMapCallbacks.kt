/*
 * Groups the callbacks the tracking map fragment registers with the map, toolbar, window insets
 * and permission launcher into one class. The mode number matters only for the permission result,
 * where mode 3 and the other modes react differently. Every callback reads the fragment's view
 * models at call time and acts through them: selecting POIs, following participants, resuming GPS
 * tracking, or pausing the follow timer.
 */
package tracking

import analytics.AnalyticsParams
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import app.analytics.AnalyticsEvent
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dialogs.DialogBuilder
import livetracking.FollowTimerRunnable
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class TrackingMapCallbacks(
    val fragment: TrackingMapFragment,
    val mode: Int
) : GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnInfoWindowClickListener,
    ActivityResultCallback<Map<String, Boolean>>, OnApplyWindowInsetsListener, Toolbar.OnMenuItemClickListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val insetB_2 = insets.getInsets(519)

        // Insets are applied as margins on the content view only, and the bottom margin is left
        // unchanged.
        val box = fragment.binding().content
        val params = box.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = insetB_2.left
        params.rightMargin = insetB_2.right
        params.topMargin = insetB_2.top
        box.layoutParams = params

        // The insets are returned unchanged rather than consumed, so child views still receive
        // them.
        return insets
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.close) {
            fragment.navController().popBackStack()
        } else if (itemId == R.id.race_select) {
            fragment.viewModel().analytics.tracker
                .track(AnalyticsEvent("live_tracking_click_select_race", AnalyticsParams(null, 3)))

            val navController = fragment.navController()
            // With no race loaded, the directions get -1 as the race id.
            com.bumptech.glide.c_2.w(navController, RaceSelectDirections(fragment.viewModel().raceIdFlow.d()?.id ?: -1L))
        } else if (itemId == R.id.race_detail) {
            fragment.viewModel().analytics.tracker
                .track(AnalyticsEvent("live_tracking_click_race_info", AnalyticsParams(null, 3)))

            val navController = fragment.navController()
            com.bumptech.glide.c_2.w(navController, JalnoRexDirections(fragment.viewModel().raceIdFlow.d()?.id ?: -1L))
        }
        // Returning true marks every menu click as handled, including items not matched above.
        return true
    }

    override fun onInfoWindowClick(marker: Marker) {
        when (val tag = marker.tag) {
            is Participant -> {
                // The POI selection is cleared first, so a participant and a POI are not both
                // selected.
                fragment.viewModel().selectPoi(null)

                val eventParticipantId = tag.id

                fragment.viewModel().followParticipant(eventParticipantId)
            }
            is TimingLoop -> {
                // Find the Poi marker at the same position as the timing loop marker
                val viewModel = fragment.viewModel()
                val markerPosition = marker.position
                // Matching uses exact position equality, so a POI marker only counts when it sits
                // at the very same coordinates as the loop marker.
                val loopMarker = viewModel.poiMarkers.firstOrNull {
                    return@firstOrNull it.position == markerPosition
                }

                if (loopMarker != null) {
                    // If the matching marker's tag is not a Poi, the as? cast yields null and the
                    // selection is cleared.
                    fragment.viewModel().selectPoi(loopMarker.tag as? Poi)
                }
            }
            is Poi -> {
                fragment.viewModel().selectPoi(tag)
            }
        }
    }

    /* Location permission */
    override fun onActivityResult(result: Map<String, Boolean>) {
        when (mode) {
            3 -> {
                // Mode 3 acts only on a granted permission, and a denial does nothing here.
                if (fragment.hasLocationPermission(false)) {
                    fragment.map?.setMyLocationEnabled(true)

                    val state = fragment.gpsViewModel().gpsState.d()
                    if (state != null && state.isActive) fragment.resumeGpsTracking()
                }
            }
            else -> {
                if (!fragment.hasLocationPermission(true)) {
                    // The rationale dialog appears only when neither fine nor coarse location
                    // reports a rationale. If either one does, the permission is requested again
                    // directly.
                    if (!fragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION") &&
                        !fragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")
                    ) {
                        val builder = DialogBuilder(fragment.requireContext())
                        builder.setIcon(R.drawable.ic_signal, null)
                        builder.setTitle(R.string.gps_tracking_permission_rationale_title)
                        builder.setMessage(R.string.gps_tracking_permission_rationale_message)
                        builder.setPositiveButton(
                            R.string.gps_tracking_permission_rationale_grant,
                            TrackingDialogClickListener(fragment, 2)
                        )
                        builder.setNegativeButton(R.string.general_cancel)
                        builder.show()
                    } else {
                        fragment.requestLocationPermission()
                    }
                } else {
                    fragment.map?.setMyLocationEnabled(true)

                    // A null GPS state skips both resuming and the access check.
                    fragment.gpsViewModel().gpsState.d()?.let { combination ->
                        if (combination.isActive) fragment.resumeGpsTracking()
                        else {
                            fragment.checkLocationAccess(false, TrackingResumeCallback(fragment, false))
                        }
                    }
                }
            }
        }
    }

    override fun onCameraMoveStarted(camera: Int) {
        // A map gesture pauses the follow timer for ten seconds
        if (camera == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            val staleFix = fragment.viewModel().followTimer
            staleFix.isPaused = true
            staleFix.pausedAt = System.currentTimeMillis()

            val handler = staleFix.handler
            // Removing pending callbacks first means repeated gestures restart the delay instead
            // of queuing several runnables.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(
                FollowTimerRunnable(staleFix, 0),
                10000L
            )
        }
    }
}
