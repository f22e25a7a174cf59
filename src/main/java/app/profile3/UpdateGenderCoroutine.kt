/*
 * Saves the chosen gender's key. A returned Profile marks success and fires savedEvent, then the
 * profile is refetched.
 */
package app.profile3

import app.result.dataOrNull
import nu.veldezo.event_core.data.model.Profile

suspend fun ProfileViewModel.updateGender() {
    loadProfileIfNeeded()

    val result = profileRepository.saveSettings(mutableMapOf("gender" to gender.d()!!.key))
    if (result.dataOrNull<Profile>() != null) { saveSuccess.k(true); savedEvent.value = true }

    refreshProfile()
}
