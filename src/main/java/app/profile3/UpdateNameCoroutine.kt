/*
 * Saves the first and last name as settings. A returned Profile marks success, then the refetch
 * ends the loading started first.
 */
package app.profile3

import app.result.dataOrNull
import nu.veldezo.event_core.data.model.Profile

suspend fun ProfileViewModel.updateName() {
    loadProfileIfNeeded()

    val data = mutableMapOf(
        "first_name" to firstName.d()!!,
        "last_name" to lastName.d()!!
    )
    val result = profileRepository.saveSettings(data)
    if (result.dataOrNull<Profile>() != null) saveSuccess.k(true)

    refreshProfile()
}
