/*
 * Handles taps on the participant detail sheet, with label choosing the action. Label 0 launches a
 * ParticipantActionTask for the sheet's view model. Any other value logs a share-profile analytics
 * event for the participant in the sheet's arguments, then passes the activity and a ShareTarget
 * for that participant to s1_2.q.
 */
package participant.detail

import android.view.View

import androidx.lifecycle.viewModelScope

import app.display.EntityReference

import com.google.android.gms.internal.measurement.s1_2

import kotlinx.coroutines.launch

import model.ShareTarget

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

class ParticipantDetailClickListener(
    private val fragment: ParticipantDetailBottomSheetFragment,
    private val label: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (label) {
            0 -> {
                val viewModel = fragment.viewModel
                // Launched in viewModelScope, so the task outlives this tap but is cancelled when
                // the view model is cleared.
                viewModel.viewModelScope.launch(block = ParticipantActionTask(viewModel, null))
            }

            else -> {
                val viewModel = fragment.viewModel
                val participantId = fragment.args.participantId
                viewModel.roleSelectionTracker.sender.track(
                    app.analytics.AnalyticsEvent(
                        "participant_detail_click_share_profile",
                        EntityReference(participantId)
                    )
                )

                // The participant id is read again from the arguments, so the event and the share
                // target always name the same participant.
                val shareTarget = ShareTarget(2, fragment.args.participantId)
                val activity = fragment.requireActivity()
                s1_2.q(activity, shareTarget)
            }
        }

    }

}
