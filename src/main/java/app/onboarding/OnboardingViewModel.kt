package app.onboarding

import app.base.BaseViewModel
import app.sync.SettingsRepository

/**
 * Exposes the settings repository so onboarding steps can persist progress.
 */
class OnboardingViewModel(
    val settingsRepository: SettingsRepository,
) : BaseViewModel()
