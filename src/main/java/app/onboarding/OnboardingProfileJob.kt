package app.onboarding

import app.serial.EventHandler
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.OnboardingPart

/**
 * The onboarding's create-profile job (SettingsClickListener kind 5): the event's cached settings
 * are saved as onboarded up to the first part, as [OnboardingViewModel.proceedFromProfile] saves
 * them, and then [handler] refreshes the main activity's event data. [continuation] is unused.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun OnboardingProfileJob(
    viewModel: OnboardingViewModel,
    handler: EventHandler,
    continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.startLoading()
    try {
        viewModel.settingsRepository.getSettings()?.let {
            viewModel.settingsRepository.saveSettings(it.settings.copy(onboarded = OnboardingPart.First))
        }
    } finally {
        viewModel.stopLoading()
    }
    handler.handle()
}
