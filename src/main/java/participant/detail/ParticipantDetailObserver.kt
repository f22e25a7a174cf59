/*
 * Routes each observed value of the participant detail sheet to a handler chosen by label. The
 * handlers track and hand map directions for a participant, toggle the this-is-me button, fill the
 * tracking compose view, drive the live-tracking button and follow toggle, and open the claim
 * screen or the create-profile and login prompts. Each branch casts the value to the type it
 * expects, so every label must be paired with a source of that type, or the cast throws. Views are
 * read through fragment.binding each time a value arrives.
 */
package participant.detail

import android.view.View

import app.display.EntityReference

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

import databinding.DialogEventAlertBinding
import tracking.ParticipantPassingInfo
import app.eventalert.EventAlertDialog
import app.chat.holder.MessageClickListener
import navigation.MapDirections
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.global.Feature
import theme.ThemeColors

/** Observer callbacks of the [ParticipantDetailBottomSheetFragment], selected by [label]. */
class ParticipantDetailObserver(
    private val fragment: ParticipantDetailBottomSheetFragment,
    private val label: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (label) {
            0 -> {
                // The tracked event and the directions both take this participant's id, and the
                // directions also take his race id.
                val participant = value as Participant
                val viewModel = fragment.viewModel
                val participantId = participant.participantId
                viewModel.roleSelectionTracker.sender.track(
                    app.analytics.AnalyticsEvent(
                        "participant_detail_click_show_on_map",
                        EntityReference(participantId)
                    )
                )
                com.bumptech.glide.c_2.w(
                    fragment.navController,
                    MapDirections.showParticipant(4, participantId, participant.raceId)
                )
            }

            1 -> {
                val profile = value as Profile?
                val thisIsMeButton: View = fragment.binding.thisIsMeButton
                // For example, a profile with hasParticipant false and the PROFILE feature on
                // shows the button. A null profile, or one already linked to a participant, hides
                // it.
                thisIsMeButton.visibility =
                    if (profile != null && !profile.hasParticipant && Feature.PROFILE.isEnabled) View.VISIBLE else View.GONE
            }

            2 -> {
                val info = value as ParticipantPassingInfo?
                val composeView = fragment.binding.trackingComposeView
                // With no details the compose view keeps whatever content it was last given,
                // rather than being cleared.
                if (info?.details != null) {
                    composeView.setViewCompositionStrategy(t1.h0_2.b)
                    composeView.setContent {
                        ParticipantTrackingContent(info)
                    }
                }
            }

            3 -> {
                val loading = value as Boolean?
                val liveTrackingButton = fragment.binding.liveTrackingButton
                liveTrackingButton.setLoading(loading!!)
            }

            4 -> {
                val pair = value as Pair<*, *>
                // The pair holds the participant and whether the controls are enabled. If either
                // half is null, nothing is updated and the controls keep their previous state.
                val participant = pair.first as Participant?
                val enabled = pair.second as Boolean?
                if (participant != null && enabled != null) {
                    val liveTrackingButton: View = fragment.binding.liveTrackingButton
                    liveTrackingButton.isEnabled = enabled
                    val feature = Feature.LIVE_TRACKING
                    // Visibility depends only on the LIVE_TRACKING feature, so a disabled button
                    // stays visible while the feature is on.
                    liveTrackingButton.visibility = if (feature.isEnabled) View.VISIBLE else View.GONE
                    val followToggle = fragment.binding.followToggle
                    followToggle.setDisabledClickable(enabled)
                    followToggle.visibility = if (feature.isEnabled) View.VISIBLE else View.GONE
                    val isFollowing = participant.isFollowing
                    // Following shows the unfollow text, and not following shows the follow text.
                    followToggle.setText(
                        fragment.getString(if (isFollowing) R.string.general_unfollow else R.string.general_follow)
                    )
                    followToggle.setChecked(!isFollowing)
                    // The listener is rebuilt on every emission, so a tap acts on the latest
                    // participant and enabled flag.
                    followToggle.setOnClickListener(MessageClickListener(1, fragment, participant, enabled))
                }
            }

            5 -> {
                // The Boolean only gates the branch: any emission shows the dialog, and a null or
                // non-Boolean value throws at the cast.
                value as Boolean
                val context = fragment.requireContext()
                val dialog = EventAlertDialog(context)
                dialog.setIcon(R.drawable.ic_profile, ThemeColors.primaryColor())
                dialog.setTitle(R.string.claim_participant_create_profile_dialog_title)
                dialog.setMessage(R.string.claim_participant_create_profile_dialog_message)
                // Kind 0 handles the create-profile dialog's positive button; the login dialog
                // below uses kind 1.
                val listener = ParticipantDialogListener(fragment, 0)
                val buttonText = context.getString(R.string.general_create_profile)
                val dialogBinding = dialog.binding as DialogEventAlertBinding
                // Hiding the close button and showing the button container leaves the positive and
                // cancel buttons as the only way to dismiss the dialog.
                dialogBinding.closeButton.visibility = View.GONE
                dialogBinding.buttonContainer.visibility = View.VISIBLE
                dialogBinding.positiveButton.text = buttonText
                dialog.positiveListener = listener
                dialog.setNegativeButton(R.string.general_cancel)
                dialog.show()
            }

            6 -> {
                value as Boolean
                val navController = fragment.navController
                // The start number comes from the view model's current participant and is null if
                // none is loaded yet.
                val participant = fragment.viewModel.participant.value
                val startNumber = participant?.startNumber
                com.bumptech.glide.c_2.w(navController, ParticipantClaimDirections(startNumber))
            }

            else -> {
                // Every label not matched above, including 7 and higher, ends up here.
                value as Boolean
                // For example, titles "Login" and "Sign up" give the button text "Login/Sign up".
                val buttonText = fragment.getString(R.string.login_title) + "/" +
                    fragment.getString(R.string.registration_title)
                val context = fragment.requireContext()
                val dialog = EventAlertDialog(context)
                dialog.setIcon(R.drawable.ic_profile, ThemeColors.primaryColor())
                dialog.setTitle(R.string.not_logged_in)
                dialog.setMessage(R.string.tracx_plus_not_logged_in_message)
                val listener = ParticipantDialogListener(fragment, 1)
                val dialogBinding = dialog.binding as DialogEventAlertBinding
                dialogBinding.closeButton.visibility = View.GONE
                dialogBinding.buttonContainer.visibility = View.VISIBLE
                dialogBinding.positiveButton.text = buttonText
                dialog.positiveListener = listener
                dialog.setNegativeButton(R.string.general_cancel)
                dialog.show()
            }
        }
    }
}
