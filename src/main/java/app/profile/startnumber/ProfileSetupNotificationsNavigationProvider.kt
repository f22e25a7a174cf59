/*
 * Returns, as Any, the profileSetup destination's back stack entry for index 0 or the
 * notifications fragment for any other index; the entry lookup throws IllegalArgumentException
 * when that destination is not on the back stack.
 */
package app.profile.startnumber

import androidx.navigation.fragment.findNavController

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment

class ProfileSetupNotificationsNavigationProvider(
    private val fragment: ProfileSetupNotificationsFragment,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (this.index) {
            0 -> fragment.findNavController().getBackStackEntry(R.id.profileSetup)
            else -> fragment
        }
    }
}
