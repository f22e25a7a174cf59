package app.chat.holder

import android.view.View
import app.chat.adapter.ChatViewHolderFactory

/**
 * The chat list's holder of a carousel message: a row of the carousel's messages, whose holders
 * [carouselListener] (the chat list's holder factory) builds; [highlighted] tells the rows to
 * show themselves highlighted (read on every bind).
 */
class CarouselViewHolder(view: View, val carouselListener: ChatViewHolderFactory) : ChatMessageViewHolder(view) {
    var highlighted: Boolean = false
}
