/*
 * Saves the chosen country's alpha2 code as a profile setting, flags success when data returns,
 * then awaits refresh.
 */
package app.profile3

import app.api.dataOrNull

suspend fun EditProfileSocket.updateCountry() {
    awaitReady()

    profileRepository.saveSettings(
        mapOf("country" to countryLive.value!!.alpha2)
    ).dataOrNull()?.let { saveSuccess.value = true }

    awaitRefresh()
}
