/*
 * Waits until the view model is ready, saves onboarded as the first part, and moves on only if
 * that save returned data.
 */
package app.onboarding

import api.dataOrNull
import navigation.Navigator
import nu.veldezo.event_core.data.model.OnboardingPart

class OnboardingSettingsCheck(
    private val viewModel: OnboardingViewModel,
    private val navigator: Navigator,
) {
    suspend fun check() {
        viewModel.awaitReady()

        if (
            viewModel.settingsRepository.saveSettingsMap(
                mapOf(Pair("onboarded", OnboardingPart.First))
            ).dataOrNull != null
        ) {
            navigator.next()
        }
        // Runs whether or not the save succeeded.
        viewModel.finish()
    }
}
