/*
 * Opens a chat message detail fragment for one option when clicked. The option's uuid goes in as a
 * bundle argument, and confirm and cancel listeners built from the same option, message and view
 * holder are then attached.
 */
package app.chat.holder

import android.os.Bundle
import android.view.View
import chatdetail.ChatMessageDetailFragment
import app.model.ChatMessage
import com.google.android.gms.measurement.internal.T_2
import messagedata.ChatMessageWithAnswers
import surveycallbacks.SurveyOptionCallback

class ChatMessageDetailClickListener(
    private val type: Int,
    private val option: ChatMessage,
    private val chatMessage: ChatMessageWithAnswers,
    private val context: SurveyMessageViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only the option's uuid goes into the arguments. The fragment gets nothing else about the
        // message this way.
        val messageUuid = option.uuid
        val fragment = ChatMessageDetailFragment()
        val bundle = Bundle().apply {
            putString("ARGS_CHAT_MESSAGE_UUID", messageUuid)
        }
        fragment.arguments = bundle
        fragment.p(
            context.fragmentManager,
            "ChatMessageDetailFragment"
        )

        fragment.confirmListener = SurveyOptionCallback(type, option, chatMessage, context)
        fragment.cancelListener = T_2(context, option, chatMessage, 15)
    }
}
