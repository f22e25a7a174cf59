package nu.veldezo.event_core.feature.profile.setup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** The navigation actions of the profile setup's privacy step: on to the secondary step. */
object ProfileSetupPrivacyFragmentDirections {
    fun toSecondary(): NavDirections = ActionOnlyNavDirections(R.id.toSecondary)
}
