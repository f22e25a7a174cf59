/*
 * Saves the birth date as a yyyy-MM-dd profile setting and flags success and a saved event when
 * data returns.
 */
package app.profile3

import app.util4.getDataOrNull
import java.time.format.DateTimeFormatter

suspend fun EditProfileSocket.updateDateOfBirth() {
    awaitReady()

    // For example, 5 March 1990 is sent as 1990-03-05.
    profileRepository.saveSettings(
        mapOf("date_of_birth" to birthDate.value!!.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
    ).getDataOrNull()?.let { saveSuccess.value = true; savedEvent.value = true }

    refreshProfile()
}
