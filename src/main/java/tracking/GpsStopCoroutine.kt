/*
 * Logs the GPS-stop click, then submits a passing between tracking preparation and finish, passing
 * the submitter's callback value to gpsEnabledState.
 */
package tracking

import events.EventParams
import app.replay.SwitchLambda

@Suppress("unused")
suspend fun gpsStopCoroutine(
    viewModel: TrackingViewModel,
    gpsEnabledState: SwitchLambda
) {
    viewModel.analytics.tracker.logEvent(
        app.analytics.AnalyticsEvent(
            "live_tracking_click_gps_stop",
            EventParams()
        )
    )

    viewModel.prepareTracking()
    viewModel.passingSubmitter.submitPassing { gpsEnabledState(it) }
    viewModel.finishTracking()
}
