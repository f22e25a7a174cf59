/*
 * Directions to a participant's detail sheet (the nav graph's participantDetailBottomSheetFragment
 * with its participantId argument), as app/text/MultiActionFunction.kt (FollowPinCodeFragment's
 * result) opens it through com.bumptech.glide.c_2.w.
 */
package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

data class ParticipantDirections(
    val participantId: Long,
) : NavDirections {
    override val actionId: Int
        get() = R.id.participantDetailBottomSheetFragment

    override val arguments: Bundle
        get() = Bundle().apply { putLong("participantId", participantId) }
}
