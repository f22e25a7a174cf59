/*
 * Returns, as Any, the back stack entry of the profileSetup destination for index 0 and the
 * fragment itself for any other index; getBackStackEntry throws IllegalArgumentException when that
 * destination is not on the back stack.
 */
package app.profile.startnumber

import androidx.navigation.fragment.findNavController

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment

class ProfileSetupImageNavigationProvider(
    private val fragment: ProfileSetupImageFragment,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (this.index) {
            0 -> fragment.findNavController().getBackStackEntry(R.id.profileSetup)
            else -> fragment
        }
    }
}
