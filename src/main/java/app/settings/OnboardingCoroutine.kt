/*
 * Works out the next onboarding part for the profile returned by ensureUniqueIdentifier, passes it
 * to events.k and then refreshes eventHandler. state.k is called with true before this work and
 * with false after it.
 */
package app.settings

import app.serial.EventHandler
import app.profile2.Profile
import app.profile2.ProfileDetailItem
import app.profile2.ProfileSummaryItem
import app.util.ThemeColors
import app.util.dataOrNull
import nu.veldezo.event_core.data.model.OnboardingPart

internal object OnboardingCoroutine {
    suspend fun onboardingCoroutine(settingsViewModel: SettingsViewModel, eventHandler: EventHandler) {
        val state = settingsViewModel.mutableState
        state.k(true)
        val response = settingsViewModel.profileRepository.ensureUniqueIdentifier()
        val profile = dataOrNull(response) as Profile?
        if (profile != null) {
            // Runs only when a Profile comes out of the response; otherwise only the two state.k
            // calls happen.
            val events = settingsViewModel.events
            val next: OnboardingPart?
            if (ThemeColors.isEnabled()) {
                val settings = profile.detailItem.settings
                val onboarded = settings?.onboarded ?: OnboardingPart.None
                next = onboarded.getNextPart(profile.detailItem)
            } else if (profile is ProfileDetailItem) {
                next = OnboardingPart.Second
            } else {
                if (profile !is ProfileSummaryItem) {
                    throw NoWhenBranchMatchedException()
                }
                next = null
            }
            events.k(next)
            eventHandler.refresh()
        }
        state.k(false)
    }
}
