package app.profile.startnumber

import app.sync.ProfileRepository
import app.sync.SettingsRepository
import app.livedata.SingleLiveEvent
import app.prefs.AppPreferences
import base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ProfileRole
import theme.ThemeColors
import app.api.dataOrNull

class ProfileRoleViewModel(
    val profileRepository: ProfileRepository,
    settingsRepository: SettingsRepository,
) : BaseViewModel() {

    var role: ProfileRole = AppPreferences.selectedRole ?: ProfileRole.PARTICIPANT

    private val _progressFlow = MutableLiveData(0)
    val progressState = _progressFlow as LiveData<Int>
    private val _nextEvent = SingleLiveEvent<Unit>()
    val nextEvent = _nextEvent
    private val _skipEvent = SingleLiveEvent<Unit>()
    val skipEvent = _skipEvent
    fun onNextClicked(canSkip: Boolean) {
        if (!canSkip) {
            // A missing progress value counts as 0, so the first step moves progress to 1.
            val n = (progressState.value ?: 0) + 1
            setProgress(n)
        } else {
            // When logged in, the chosen role is saved first and skipping waits for a successful
            // save; logged-out users skip at once without saving.
            if (ThemeColors.isLoggedIn()) {
                viewModelScope.launch {
                    awaitReady()
                    val result = profileRepository.saveSettings(
                        mutableMapOf(
                            "event_settings" to mutableMapOf<String, Any>().apply { put("role", role) },
                        ),
                    )
                    // A failed save emits no skip event, so the user stays on this screen.
                    result.dataOrNull()?.let {
                        _skipEvent.call()
                    }
                    awaitFinished()
                }
            } else {
                _skipEvent.call()
            }
        }
    }

    fun setProgress(progress: Int) {
        // Setting the same value again is ignored so observers are not notified twice.
        if (_progressFlow.value != progress) {
            _progressFlow.value = progress
        }
    }
    // P8
    /** The notifications step, when it is the wizard's last, finishes the fourth step: progress moves to 4. */
    fun completeQuaternaryStep() = setProgress(4)
}
