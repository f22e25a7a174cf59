/*
 * Changes the password through the repository in viewModelScope, posting loginSuccess on returned
 * data, between awaitReady() and markDone().
 */
package app.auth

import androidx.lifecycle.viewModelScope
import app.network.data
import kotlinx.coroutines.launch

fun AuthViewModel.changePassword() {
    viewModelScope.launch {
        awaitReady()

        if (sportIdRepository.changePassword(currentPassword, newPassword).data != null) {
            mutableLoginSuccess.value = true
        }

        markDone()
    }
}
