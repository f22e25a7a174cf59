package navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** Opens the detail sheet of the participant with [participantId] (after sharing a result overlay). */
data class ParticipantNavDirections(val participantId: Long) : NavDirections {
    override val actionId: Int get() = R.id.participantDetailBottomSheetFragment
    override val arguments: Bundle get() = bundleOf("participantId" to participantId)
}
