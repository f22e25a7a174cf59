/*
 * Saves the onboarded value OnboardingPart.Second under event_settings through the role view
 * model's repository and passes the result to onProfileLoaded only when it carries data, all
 * between awaitReady and awaitFinished.
 */
package app.profile.startnumber

import nu.veldezo.event_core.data.model.OnboardingPart
import app.api.dataOrNull

class OnboardedSettingsCoroutine(
    private val viewModel: ProfileRoleViewModel,
    private val onProfileLoaded: ProfileSetupLambda,
) {
    suspend fun run() {
        viewModel.awaitReady()
        val savedSettings = viewModel.profileRepository.saveSettings(
            mutableMapOf(
                "event_settings" to mutableMapOf<String, Any>().apply { put("onboarded", OnboardingPart.Second) },
            ),
        )
        savedSettings.dataOrNull()?.let {
            onProfileLoaded(it)
        }
        viewModel.awaitFinished()
    }
}
