package app.profile3

import app.util4.getDataOrNull

suspend fun EditProfileSocket.updateCountry() {
    awaitReady()

    // countryLive must hold a value. saveSuccess is set only when the save returns data.
    profileRepository.saveSettings(
        mapOf("country" to countryLive.value!!.alpha2)
    ).getDataOrNull()?.let { saveSuccess.value = true }

    awaitRefresh()
}
