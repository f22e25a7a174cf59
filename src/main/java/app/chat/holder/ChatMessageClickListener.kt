/*
 * Handles a tap on a web-page chat card by either showing a ChatMessageDetailFragment dialog for
 * the message or asking the chat fragment to open the message's URL, with the choice fixed when
 * the listener is built.
 */
package app.chat.holder

import android.os.Bundle
import android.view.View
import t.ChatMessageDetailFragment
import app.model.ChatMessage

class ChatMessageClickListener : View.OnClickListener {
    // 0 opens the message details dialog, 1 opens the message URL
    private val clickType: Int
    private val chatMessage: ChatMessage
    private val holder: ChatWebPageViewHolder

    /**
     * Argument order picks the mode: passing the message first gives the details dialog.
     */
    constructor(chatMessage: ChatMessage, holder: ChatWebPageViewHolder) {
        this.clickType = 0
        this.chatMessage = chatMessage
        this.holder = holder
    }

    /**
     * Passing the holder first gives the URL mode.
     */
    constructor(holder: ChatWebPageViewHolder, chatMessage: ChatMessage) {
        this.clickType = 1
        this.chatMessage = chatMessage
        this.holder = holder
    }

    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                val uuid = chatMessage.uuid
                val detailFragment = ChatMessageDetailFragment()
                val bundle = Bundle()
                // The dialog receives only the message UUID and the chat fragment.
                bundle.putString("ARGS_CHAT_MESSAGE_UUID", uuid)
                detailFragment.arguments = bundle
                detailFragment.chatFragment = holder.chatFragment
                detailFragment.show(holder.fragmentManager, "ChatMessageDetailFragment")
            }
            else -> holder.chatFragment.openUrl(chatMessage)
        }
    }
}
