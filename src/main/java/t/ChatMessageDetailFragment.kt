package t

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.garnoro.close.ui.chat.ChatFragment

/**
 * The detail sheet of one chat message (ARGS_CHAT_MESSAGE_UUID), opened from the chat screen, e.g.
 * when a shop payment returns: the message's title and text, looked up in the open chat's messages.
 */
class ChatMessageDetailFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val uuid = arguments?.getString("ARGS_CHAT_MESSAGE_UUID")
        val chatFragment = parentFragmentManager.fragments.filterIsInstance<ChatFragment>().firstOrNull()
        val message = chatFragment?.viewModel?.chatMessages?.value
            ?.firstOrNull { it.message.uuid == uuid }?.message
        return AlertDialog.Builder(requireContext())
            .setTitle(message?.title)
            .setMessage(message?.text)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
