/*
 * Supplies a share-result overlay for a participant. It inflates the selfie layout and fills the
 * title with the name and race name, the distance view with pace and the time view with elapsed
 * time. It also gives navigation directions built from the participant id.
 */
package app.display

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.mylaps.eventapp.blackmoressydneyrunningfestival.databinding.OverlaySelfieBinding
import navigation.ParticipantNavDirections
import nu.veldezo.event_core.data.model.DynamicOverlayData
import nu.veldezo.event_core.data.model.Participant

class SelfieOverlay2 : DynamicOverlayData(R.string.general_share_result) {

    override fun getOverlayView(context: Context, participant: Participant): View {
        OverlaySelfieBinding.inflate(LayoutInflater.from(context)).apply {
            // The race name falls back to an empty string when the participant has no race.
            text.text =
                context.getString(
                    R.string.dynamic_overlay_title,
                    participant.fullName,
                    participant.race?.name ?: "",
                )
            distance.text = participant.formatPace(context, 1)
            time.text = participant.formatElapsed()
            return root
        }
    }

    override fun getNavDirections(participant: Participant): NavDirections {
        return ParticipantNavDirections(participant.id)
    }

    companion object {
        /**
         * One shared instance, yet each getOverlayView call still inflates a new view.
         */
        val instance = SelfieOverlay2()
    }
}
