/*
 * Sends the old and new password as settings. A returned Profile marks success, then the profile
 * is refetched.
 */
package app.profile3

import app.result.dataOrNull
import nu.veldezo.event_core.data.model.Profile

suspend fun ProfileViewModel.changePassword() {
    loadProfileIfNeeded()

    // Both fields must be set, because !! throws on null.
    val data = mutableMapOf(
        "old_password" to oldPassword.d()!!,
        "new_password" to newPassword.d()!!
    )
    val result = profileRepository.saveSettings(data)
    if (result.dataOrNull<Profile>() != null) saveSuccess.k(true)

    refreshProfile()
}
