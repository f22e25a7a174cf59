/*
 * Saves the live-tracking choice while the busy flag is set, then clears the flag 200 ms later.
 */
package app.settings

import app.sync.saveSettingsMap
import com.google.android.gms.internal.measurement.U1_2
import kotlinx.coroutines.delay

suspend fun trackingSettingsUpdate(viewModel: SettingsViewModel, liveTracking: Boolean) {
    viewModel.mutableState.k(true)

    val token = U1_2.h.getString("unique_identifier", null)

    // With a stored identifier the settings repository is used, otherwise the profile one
    if (token != null) {
        val result = viewModel.settingsRepository.saveSettingsMap(mapOf("live_tracking_updates" to liveTracking))
        SettingsViewModel.refreshIfNoResult(viewModel, result)
    } else if (U1_2.f0()) {
        // The profile path nests the key inside an event_settings map, while the settings path
        // sends it flat.
        val result = viewModel.profileRepository.saveSettings(
            mapOf("event_settings" to linkedMapOf<String, Any>("live_tracking_updates" to liveTracking))
        )
        SettingsViewModel.refreshIfNoResult(viewModel, result)
    }

    delay(200)
    viewModel.mutableState.k(false)
}
