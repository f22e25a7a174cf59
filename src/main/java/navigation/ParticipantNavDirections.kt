package navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * Opens the share-result screen for the participant with [participantId] (the share-result
 * overlay's destination: the detail sheet's share button; the screen reads it as its resultId).
 */
data class ParticipantNavDirections(val participantId: Long) : NavDirections {
    override val actionId: Int get() = R.id.shareResultFragment
    override val arguments: Bundle get() = bundleOf("resultId" to participantId)
}
