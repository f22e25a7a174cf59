/*
 * Saves is_private as false through profileRepository, hands the response to refreshIfNoResult,
 * and waits 200 ms before the closing state.k(false).
 */
package app.settings

import kotlinx.coroutines.delay

internal object PrivateSettingsCoroutine {
    suspend fun privateSettingsCoroutine(settingsViewModel: SettingsViewModel) {
        val state = settingsViewModel.mutableState
        state.k(true)
        val response = settingsViewModel.profileRepository.saveSettings(mapOf("is_private" to false))
        SettingsViewModel.refreshIfNoResult(settingsViewModel, response)
        delay(200L)
        state.k(false)
    }
}
