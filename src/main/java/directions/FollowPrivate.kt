package directions

import android.os.Bundle
import androidx.core.os.bundleOf
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import M2.G_2

/** Opens the PIN entry for following the private participant with [id]. */
data class FollowPrivate(val id: Long) : G_2 {
    override val actionId: Int get() = R.id.followPinCodeFragment
    override val arguments: Bundle get() = bundleOf("participantId" to id)
}
