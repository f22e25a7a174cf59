package app.chat.adapter

import android.content.Context
import app.chat2.ChatMessageAdapter
import app.model.ChatMessage
import app.model.QueueItem
import com.garnoro.close.ui.chat.ChatFragment

/**
 * What the chat list's rows hand their taps to: the chat screen ([chatFragment]) that shows the
 * [adapter]'s list, which opens a message's link or image and a queued photo.
 */
internal class ChatMessageAdapterListener(
    val adapter: ChatMessageAdapter,
    val chatFragment: ChatFragment,
    val context: Context,
) {
    /** A tap on a message's link: the chat screen opens it. */
    fun onOpenUrl(message: ChatMessage) = chatFragment.openUrl(message)

    /** A tap on a message's image: the chat screen opens the image viewer at it. */
    fun onOpenImage(message: ChatMessage) = chatFragment.goToImageViewer(message)

    /** A tap on a queued photo: the chat screen opens the image viewer at it. */
    fun onOpenImage(queueItem: QueueItem) = chatFragment.goToImageViewer(queueItem)
}
