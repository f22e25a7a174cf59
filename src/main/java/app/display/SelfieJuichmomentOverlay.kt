/*
 * Defines one dynamic overlay that routes a participant to a selfie screen and builds a view of
 * their name and timing. The private constructor lets only the companion create it, so JUICHMOMENT
 * is its single instance.
 */
package app.display

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.DynamicOverlayData
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.databinding.OverlaySelfieJuichmomentBinding

class SelfieJuichmomentOverlay private constructor(nameId: Int) : DynamicOverlayData(nameId) {

    companion object {
        val JUICHMOMENT = SelfieJuichmomentOverlay(R.string.general_juichmoment)
    }

    override fun getNavDirections(participant: Participant): NavDirections {
        // Linked participants go to the selfie action; others go to the profile-creation bottom
        // sheet.
        return if (participant.isLinkedParticipant) {
            ActionOnlyNavDirections(R.id.action_global_selfie)
        } else {
            ActionOnlyNavDirections(R.id.action_global_selfieCreateProfileBottomSheetFragment)
        }
    }

    override fun getOverlayView(context: Context, participant: Participant): View {
        // Inflated without a parent, so the returned root view is not attached anywhere.
        return OverlaySelfieJuichmomentBinding.inflate(LayoutInflater.from(context)).apply {
            text.text = participant.firstName
            time.text =
                "${participant.formatElapsed()} - ${participant.formatPace(context, 1)}"
        }.root
    }
}
