/*
 * Handles two click actions on the share-profile screen, chosen by kind. Kind 0 passes a reference
 * to the profile's participant record, together with the hosting activity, to s1_2.q. Any other
 * kind closes profile setup through the fragment's navController.
 */
package app.profile.startnumber

import android.view.View
import com.google.android.gms.internal.measurement.s1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment
import app.display.EntityReference
import app.extensions.NavigationExtensions

class ShareProfileClickListener(
    private val fragment: ProfileSetupShareProfileFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Reads the current snapshot only. A click before the profile has loaded, or for a
                // profile that is not an event participant or has no participant, does nothing.
                val profile = fragment.shareProfileViewModel.profile.value

                if (profile != null && profile.isParticipantOfEvent) {
                    val participant =
                        profile.participant ?: return
                    val entityReference = EntityReference(
                        2,
                        participant.id,
                    )
                    s1_2.q(fragment.requireActivity(), entityReference)
                }
            }

            else -> {
                NavigationExtensions.navigate(R.id.action_close_profile_setup, fragment.navController)
            }
        }
    }
}
