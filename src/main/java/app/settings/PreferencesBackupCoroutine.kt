/*
 * Saves the general_updates choice, hands the response to refreshIfNoResult, then waits 200 ms
 * before the closing state.k(false).
 */
package app.settings

import app.sync.SettingsMapSaveLambda
import app.util.apiCall
import com.google.android.gms.internal.measurement.U1_2
import kotlinx.coroutines.delay

internal object PreferencesBackupCoroutine {
    suspend fun preferencesBackupCoroutine(settingsViewModel: SettingsViewModel, generalUpdates: Boolean) {
        val state = settingsViewModel.mutableState
        state.k(true)
        val it = U1_2.h.getString("unique_identifier", null)
        // With no unique_identifier string, the flag is nested under event_settings and saved
        // through profileRepository, but only when U1_2.f0() is true. Otherwise a flat map goes to
        // settingsRepository through apiCall.
        if (it == null) {
            if (U1_2.f0()) {
                val map = LinkedHashMap<String, Any>()
                map.put("general_updates", generalUpdates)
                val response = settingsViewModel.profileRepository.saveSettings(mapOf("event_settings" to map))
                settingsViewModel.refreshIfNoResult(response)
            }
        } else {
            val map = mapOf("general_updates" to generalUpdates)
            val response2 = apiCall(SettingsMapSaveLambda(settingsViewModel.settingsRepository, map))
            settingsViewModel.refreshIfNoResult(response2)
        }
        delay(200L)
        state.k(false)
    }
}
