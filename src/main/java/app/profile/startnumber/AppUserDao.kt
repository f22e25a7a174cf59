package app.profile.startnumber

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * The profile setup's route for a participant once the setup is done (ProfileSetupLambda): on to
 * the share-profile step with whether the profile is private and the participant's id (-1 for none).
 */
data class AppUserDao(
    val isPrivate: Boolean,
    val participantId: Long,
) : NavDirections {
    override val actionId: Int get() = R.id.profileSetupShareProfileFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isPrivate", isPrivate)
            putLong("participantId", participantId)
        }
}
