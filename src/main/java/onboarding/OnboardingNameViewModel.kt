package onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.sync.SettingsRepository

/**
 * The anonymous-name step of onboarding: the name typed (kept in the saved state, so it survives
 * the view being recreated), whether the save is under way, and the error to show on the field.
 * The save itself is [save] (OnboardingNameSaveContinuation.kt).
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

    companion object {
        const val KEY_NAME = "name"
    }
}
