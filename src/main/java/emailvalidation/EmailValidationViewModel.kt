package emailvalidation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth3.AuthRepository
import kotlinx.coroutines.launch
import nu.veldezo.shared.data.network.Status

/**
 * The e-mail validation screen's view model: asks the sign-in service to send the validation mail
 * again to the address in the screen's arguments ("email").
 */
class EmailValidationViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val authRepository: AuthRepository,
) : ViewModel() {

    private val _emailSentEvents = MutableLiveData<Unit>()

    /** A value each time the service accepted a resend. */
    val emailSentEvents: LiveData<Unit> = _emailSentEvents

    private val _errorState = MutableLiveData<String?>()

    /** The last failure's message; null when there is none. */
    val errorState: LiveData<String?> = _errorState

    fun sendValidationEmail() {
        val email = savedStateHandle.get<String>("email") ?: return
        viewModelScope.launch {
            val result = authRepository.resendVerification(email)
            if (result.status == Status.SUCCESS) {
                _errorState.value = null
                _emailSentEvents.value = Unit
            } else {
                _errorState.value = result.error?.message ?: ""
            }
        }
    }
}
