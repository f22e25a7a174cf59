/*
 * Calls refresh(false) on the current activity's eventViewModel, skipping it when
 * AppUtils.currentActivity is null, between state.k(true) and state.k(false).
 */
package app.settings

import util.AppUtils

internal object SettingsRefreshCoroutine {
    suspend fun refreshSettingsCoroutine(settingsViewModel: SettingsViewModel) {
        val state = settingsViewModel.mutableState
        state.k(true)
        val mainActivity = AppUtils.currentActivity
        if (mainActivity != null) {
            mainActivity.eventViewModel.refresh(false)
        }
        state.k(false)
    }
}
