package pincode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.api.safeApiCall
import app.config.Config
import app.sync.ParticipantRepository
import base.BaseViewModel
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import network.Resource
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.network.Status

/**
 * Following a participant with the participant's 4-digit PIN code: the digits are entered on the
 * keypad, and the fourth digit sends the follow request with the code.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class FollowPinCodeViewModel(
    val participantRepository: ParticipantRepository,
) : app.ui.outline.PinViewModel() { // The pin keypad's view model form, as app/pincode/PinCodeClickListener reads it

    /** The participant to follow, as the screen's arguments name it. */
    val participantId = MutableStateFlow<Long?>(null)

    /** That participant as stored (the screen shows the name and avatar). */
    val scanned: LiveData<Participant?> = participantId.filterNotNull()
        .flatMapLatest { participantRepository.observeParticipant(it).asFlow() }
        .asLiveData()

    private val _pinCode = MutableLiveData("")

    /** The digits entered so far. */
    val pinCode: LiveData<String> = _pinCode

    private val _pinEntry = MutableLiveData(false)

    /** Whether the follow request with the entered code is running. */
    val pinEntry: LiveData<Boolean> = _pinEntry

    private val _dataSource = MutableLiveData<Participant>()

    /** The participant answered after a successful follow (the screen closes). */
    val dataSource: LiveData<Participant> = _dataSource

    private val _errorMessage = MutableLiveData<Int>()

    /** The message (a string resource) of a refused code; the entered digits are cleared. */
    val errorMessage: LiveData<Int> = _errorMessage

    /** Adds [digit] to the code; digits past the fourth, or while a request runs, are dropped. */
    fun onPinEntered(digit: Int) {
        val pin = _pinCode.value.orEmpty()
        if (pin.length >= PIN_LENGTH || _pinEntry.value == true) return
        val entered = pin + digit
        _pinCode.value = entered
        if (entered.length == PIN_LENGTH) follow(entered)
    }

    private fun follow(pin: String) {
        val id = participantId.value ?: return
        _pinEntry.value = true
        viewModelScope.launch {
            val result: Resource<Participant> = safeApiCall {
                participantRepository.participantApi
                    .followParticipant(id, Config.eventId(), mapOf("pincode" to pin))
                    .also { participantRepository.insertParticipant(it) }
            }
            _pinEntry.value = false
            val followed = result.data
            if (result.status == Status.SUCCESS && followed != null) {
                _dataSource.value = followed
            } else {
                _pinCode.value = ""
                _errorMessage.value = R.string.follow_pin_code_error
            }
        }
    }

    companion object {
        const val PIN_LENGTH = 4
    }
}
