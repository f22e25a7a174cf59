package onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.SettingsRepository
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.OnboardingPart

/**
 * The anonymous-name step of onboarding: the name typed (kept in the saved state, so it survives
 * the view being recreated), whether the save is under way, and the error to show on the field.
 * proceedFromName saves the name with the event's settings and marks the first onboarding part
 * done.
 */
class OnboardingNameViewModel(
    val handle: SavedStateHandle,
    val settingsRepository: SettingsRepository,
) : ViewModel() {
    val name: MutableLiveData<String> = handle.getLiveData(KEY_NAME, "")

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<String?>(null)
    val error: LiveData<String?> = _error

    fun onNameChanged(value: String) {
        name.value = value
    }

    /** The save starts: the button shows its progress. */
    fun prepare() {
        _loading.value = true
    }

    /** The save ended, whatever its outcome. */
    fun finish() {
        _loading.value = false
    }

    /**
     * Saves the name as the event settings' first name with the first onboarding part done. With
     * no settings cached for the event there is nothing to update; a failed save shows its message.
     */
    fun proceedFromName() {
        val value = name.value.orEmpty()
        viewModelScope.launch {
            prepare()
            val current = settingsRepository.getSettings()?.settings
            if (current != null) {
                val result = settingsRepository.saveSettings(
                    current.copy(first_name = value, onboarded = OnboardingPart.First),
                )
                if (result.data == null) {
                    result.message?.let { _error.value = it }
                }
            }
            finish()
        }
    }

    companion object {
        const val KEY_NAME = "name"
    }
}
