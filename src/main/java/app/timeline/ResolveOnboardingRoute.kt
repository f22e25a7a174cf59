/*
 * Decides where onboarding goes next for the current profile. When the route feature is on and
 * live tracking is off, the role becomes SUPPORTER and onboarding finishes at once. Otherwise the
 * next part is worked out from the stored onboarded state.
 */
package app.timeline

import app.prefs.AppPreferences
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.OnboardingPart
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.global.Feature

class ResolveOnboardingRoute(
    val viewModel: EventViewModel,
    val onFinished: TimelineActionHandler,
    val onNextPart: DispatchFunction,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val profile = viewModel.profileRepository.getProfile()
        // The profile's own event settings take priority, and the settings repository is the
        // fallback.
        val settings = profile?.eventSettings ?: viewModel.settingsRepository.getSettings()?.settings
        val routeOnly = Feature.ROUTE.isEnabled() && !Feature.LIVE_TRACKING.isEnabled()
        if (routeOnly) {
            AppPreferences.setSelectedRole(ProfileRole.SUPPORTER)
            onFinished.finish()
        } else {
            // Missing settings count as OnboardingPart.None, so getNextPart decides from the
            // start. A null result means no parts remain.
            val part = (settings?.onboarded ?: OnboardingPart.None).getNextPart(profile)
            if (part == null) {
                onFinished.finish()
            } else {
                onNextPart.invoke(part)
            }
        }
    }
}
