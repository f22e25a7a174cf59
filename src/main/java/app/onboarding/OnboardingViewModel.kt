package app.onboarding

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.sync.SettingsRepository
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.OnboardingPart

/**
 * Exposes the settings repository so onboarding steps can persist progress.
 */
class OnboardingViewModel(
    val settingsRepository: SettingsRepository,
) : BaseViewModel() {
    /**
     * The create-profile step is done: the event's cached settings are saved as onboarded up to
     * the first part (the role step), which the start routes on next.
     */
    fun proceedFromProfile() {
        viewModelScope.launch {
            startLoading()
            try {
                settingsRepository.getSettings()?.let {
                    settingsRepository.saveSettings(it.settings.copy(onboarded = OnboardingPart.First))
                }
            } finally {
                stopLoading()
            }
        }
    }
}
