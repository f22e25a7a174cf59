package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** The navigation actions of the profile setup's role step. */
object ProfileSetupRoleFragmentDirections {

    /** To the registration (RegisterActivity), for the event [competitionId]. */
    fun actionProfileSetupRoleFragmentToCompetitionRegistrationFragment(competitionId: Long): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.action_profileSetupRoleFragment_to_competitionRegistrationFragment
            override val arguments: Bundle = Bundle().apply { putLong("competitionId", competitionId) }
        }
}
