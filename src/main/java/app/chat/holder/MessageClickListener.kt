/*
 * Click handler shared by two screens, selected by type. With 0, its two values are a chat message
 * and a shop product view holder, and it opens the message detail fragment. With any other value,
 * they are a participant detail bottom sheet and a participant. The boolean gates both paths: in
 * the first it blocks the detail view, and in the second a true value follows directly. When it is
 * false and the current event has an external link, an alert dialog is shown instead of following.
 */
package app.chat.holder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import databinding.EventAlertDialogBinding as DialogBinding
import chatcontent.ChatMessageContent
import t.ChatMessageDetailFragment
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.eventalert.EventAlertDialog
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import participant.detail.ParticipantClickListener
import theme.ThemeColors
import viewlookup.ViewLookup

class MessageClickListener(
    private val type: Int,
    private val any: Any,
    private val secondaryAny: Any,
    private val isParticipant: Boolean,
) : View.OnClickListener {
    override fun onClick(it: View) {
        // Both values are cast according to type with no check, so a mismatched pair throws
        // ClassCastException on click.
        when (type) {
            0 -> {
                val messageContent = any as ChatMessageContent
                val viewHolder = secondaryAny as ShopProductViewHolder

                // ShopProductViewHolder passes its isDisabled value as this flag, so tapping a
                // disabled product opens nothing.
                if (!isParticipant) {
                    val messageUuid = messageContent.chatMessage.uuid
                    val fragment = ChatMessageDetailFragment()
                    val bundle = Bundle().apply {
                        putString("ARGS_CHAT_MESSAGE_UUID", messageUuid)
                    }
                    fragment.arguments = bundle
                    fragment.show(viewHolder.fragmentManager, "ChatMessageDetailFragment")
                }
            }
            else -> {
                val bottomSheetFragment = any as ParticipantDetailBottomSheetFragment
                val participant = secondaryAny as Participant

                if (isParticipant) {
                    bottomSheetFragment.followParticipant(participant)
                } else {
                    val event = ThemeColors.event.d()
                    val infoUrl = event?.externalLink

                    // With no external link, whether null or empty, the participant is followed
                    // and no dialog appears.
                    if (infoUrl.isNullOrEmpty()) {
                        bottomSheetFragment.followParticipant(participant)
                        return
                    }

                    val context = bottomSheetFragment.requireContext()
                    val dialog = EventAlertDialog(context)
                    val dialogView = LayoutInflater
                        .from(context)
                        .inflate(R.layout.alert_dialog_image, null, false)
                    // The dialog content is inflated without a parent. A missing image view fails
                    // with its resource name.
                    val imageView = ViewLookup.findChildView(R.id.imageImageView, dialogView) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + dialogView.resources.getResourceName(R.id.imageImageView)
                        )
                    val rootView = dialogView as CoordinatorLayout
                    imageView.setImageDrawable(context.getDrawable(R.drawable.ic_close_shield))
                    val dialogBinding = dialog.binding as DialogBinding
                    // Clearing the frame first ensures the dialog holds only the view inflated
                    // here.
                    dialogBinding.frameLayout.removeAllViews()
                    dialogBinding.frameLayout.addView(rootView)
                    dialog.setTitle(R.string.unable_to_follow)
                    dialog.setMessage(R.string.athlete_didnt_unlock_this_feature)
                    // Only the positive button gets a listener, built from the bottom sheet; the
                    // negative button gets none here.
                    dialog.setPositiveButton(R.string.learn_more, ParticipantClickListener(bottomSheetFragment, 2))
                    dialog.setNegativeButton(R.string.general_cancel)
                    dialog.cancelable = true
                    dialog.show()
                }
            }
        }
    }
}
