/*
 * Saves the chosen role, nested under event_settings. A returned Profile marks success before the
 * profile is refetched.
 */
package app.profile3

import app.result.dataOrNull
import nu.veldezo.event_core.data.model.Profile

suspend fun ProfileViewModel.updateRole() {
    loadProfileIfNeeded()

    // If role.d() gives null, an empty string is sent.
    val eventSettings = mutableMapOf("role" to (role.d() ?: ""))
    val result = profileRepository.saveSettings(
        mapOf("event_settings" to eventSettings)
    )
    if (result.dataOrNull<Profile>() != null) saveSuccess.k(true)

    refreshProfile()
}
