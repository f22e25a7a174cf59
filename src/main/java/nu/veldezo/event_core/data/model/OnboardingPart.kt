/*
 * Lists the onboarding steps and picks the step after the current one, based on whether a profile
 * exists and whether a role is already chosen.
 */
package nu.veldezo.event_core.data.model

import app.prefs.AppPreferences

enum class OnboardingPart(val value: Int) {
    None(0), First(1), Second(2);

    /**
     * Example: with a profile and a selected role, None skips First and goes to Second. Without a
     * profile, only None advances, to First. Null means there is no next step.
     */
    fun getNextPart(profile: Profile?) = when {
        profile != null -> {
            if (AppPreferences.selectedRole != null) {
                when (this) {
                    None, First -> Second
                    else -> null
                }
            } else {
                when (this) {
                    None -> First
                    First -> Second
                    Second -> null
                }
            }
        }
        else -> when (this) {
            None -> First
            else -> null
        }
    }

    companion object
}
