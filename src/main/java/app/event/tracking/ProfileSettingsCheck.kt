/*
 * Restarts the inactivity loop only when a profile exists and both of its newsletter flags are
 * false.
 */
package app.event.tracking

import kotlinx.coroutines.launch

suspend fun AppUserService.profileSettingsCheck() {
    val profile = profileRepository.getProfile() ?: return

    if (!profile.newsletter && profile.eventSettings?.newsletter == false) {
        timeoutJob?.cancel()
        timeoutJob = null
        timeoutJob = scope.launch { inactivityTimeoutLoop() }
    }
}
