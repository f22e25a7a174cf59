package directions

import android.os.Bundle
import androidx.core.os.bundleOf
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import M2.G_2

/** Opens the detail sheet of the participant with [id]. */
data class EventDao(val id: Long) : G_2 {
    override val actionId: Int get() = R.id.participantDetailBottomSheetFragment
    override val arguments: Bundle get() = bundleOf("participantId" to id)
}
