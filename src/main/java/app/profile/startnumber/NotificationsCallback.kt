package app.profile.startnumber

import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragmentDirections

/**
 * What the notifications step does once its choices are saved (ProfileCheckCoroutine's
 * onProfileFound): kind 1 goes on to the setup's done step; any other kind leaves the screen.
 */
class NotificationsCallback(
    val fragment: ProfileSetupNotificationsFragment,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> fragment.findNavController().navigate(ProfileSetupNotificationsFragmentDirections.toDone())
            else -> fragment.findNavController().navigateUp()
        }
    }
}
