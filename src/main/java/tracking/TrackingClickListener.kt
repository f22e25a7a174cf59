/*
 * Handles clicks on the tracking map screen, and the action number fixed at construction decides
 * what a click does. Each branch reads the fragment's map view model or GPS view model at click
 * time. It then navigates, logs an analytics event, flips a LiveData flag, routes through a
 * location or permission check with a follow-up callback, or opens a dialog. Other branches launch
 * a coroutine in a view model's scope, so the work outlives the click but stops with that view
 * model.
 */
package tracking

import analytics.AnalyticsParams
import android.content.Intent
import android.view.View
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.timeline.ContentLambda
import compose.ComposeDialogs
import app.eventalert.EventAlertDialog
import kotlinx.coroutines.launch
import location.LocationSettingsHelper
import navigation.NavigationHelper
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import display.StopRacePreviewAction

class TrackingClickListener(
    val fragment: TrackingMapFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = fragment
        when (action) {
            0 -> {
                fragment.navController().popBackStack()
            }
            1 -> {
                fragment.viewModel().analytics.tracker
                    .track(AnalyticsEvent("live_tracking_click_following", AnalyticsParams(null, 3)))
                NavigationHelper.navigate(R.id.action_tracking_map_to_favoritesFragment, fragment.navController())
            }
            2 -> {
                // The selection is cleared before the location settings check, so the map is left
                // unselected whatever the check's outcome.
                fragment.viewModel().updateSelection(null)
                LocationSettingsHelper.check(fragment.requireContext(), TrackingMapCallback(fragment, 13))
            }
            3 -> {
                val n = fragment.viewModel()
                n.analytics.tracker
                    .track(AnalyticsEvent("live_tracking_click_toggle_markers", AnalyticsParams(null, 3)))
                val markersVisible = n.markersVisible
                // A null value counts as false, so the first click on an unset flag turns markers
                // on.
                markersVisible.value = !(markersVisible.value ?: false)
            }
            4 -> {
                fragment.checkLocationAccess(true, TrackingResumeCallback(fragment, false))
            }
            5 -> {
                val n = fragment.gpsViewModel()
                val callback = TrackingMapCallback(fragment, 14)
                // A failed pause shows the network error (callback kind 14).
                n.viewModelScope.launch { startTrackingCoroutine(n, callback) }
            }
            6 -> {
                fragment.checkLocationAccess(true, TrackingMapAction(fragment, 5))
            }
            7 -> {
                val ctx = fragment.requireContext()
                val dialogBuilder = EventAlertDialog(ctx)
                dialogBuilder.setTitle(R.string.stop_gps_dialog_title)
                dialogBuilder.setMessage(R.string.stop_gps_dialog_message)
                dialogBuilder.setNegativeButton(R.string.general_cancel)
                // Only the finish button carries an action (kind 3); cancel is given none.
                dialogBuilder.setPositiveButton(R.string.general_finish, TrackingDialogClickListener(fragment, 3))
                dialogBuilder.show()
            }
            8 -> {
                val n = fragment.gpsViewModel()
                // The participant is read once here and handed to the coroutine, so a click with
                // no participant loaded launches nothing.
                val currentParticipant = n.participant.d()
                if (currentParticipant != null) {
                    n.viewModelScope.launch { ParticipantUpdateCoroutine(n, currentParticipant).invoke() }
                }
            }
            9 -> {
                fragment.checkLocationAccess(true, TrackingMapAction(fragment, 4))
            }
            10 -> {
                val n = fragment.gpsViewModel()
                n.viewModelScope.launch { gpsStopCoroutine(n, app.replay.SwitchLambda(17)) }
            }
            11 -> {
                fragment.viewModel().analytics.tracker
                    .track(AnalyticsEvent("live_tracking_click_following", AnalyticsParams(null, 3)))
                NavigationHelper.navigate(R.id.action_tracking_map_to_favoritesFragment, fragment.navController())
            }
            12 -> {
                // Opens the system location settings screen through its action string, and no
                // result is awaited.
                fragment.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
            }
            13 -> {
                val content = ContentLambda(3, fragment)
                ComposeDialogs.show(fragment, composableLambdaInstance(-1002013184, true, content))
            }
            14 -> {
                val n = fragment.viewModel()
                when {
                    // The order matters: an overridden state is restored first and nothing else
                    // runs on that click, so only a later click can rebuild markers. If neither
                    // condition holds, or no race is loaded, the click does nothing.
                    n.isStateOverridden -> {
                        n.isStateOverridden = false
                        n.trackingState.value = StopRacePreviewAction
                    }
                    n.isRaceActive -> {
                        val r = n.raceIdFlow.d()
                        if (r != null) {
                            n.viewModelScope.launch { buildMarkersCoroutine(n, r) }
                        }
                    }
                }
            }
            else -> {
                val it = fragment.viewModel().isExpanded
                // Toggles the expanded flag for every action number not matched above.
                it.value = !it.value
            }
        }
    }
}
