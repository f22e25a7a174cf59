package nu.veldezo.event_core.feature.profile.setup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** The navigation actions of the profile setup's notifications step: on to the done step. */
object ProfileSetupNotificationsFragmentDirections {
    fun toDone(): NavDirections = ActionOnlyNavDirections(R.id.toDone)
}
