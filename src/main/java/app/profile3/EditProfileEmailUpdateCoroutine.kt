package app.profile3

import app.util4.getDataOrNull

suspend fun EditProfileSocket.updateEmail() {
    awaitReady()

    // email must hold a value. saveSuccess is set only when the save returns data.
    profileRepository.saveSettings(
        mapOf("email" to email.value!!)
    ).getDataOrNull()?.let { saveSuccess.value = true; savedEvent.value = true }

    refreshProfile()
}
