package content

import app.model.ChatMessage

/** Messages of one carousel (same carousel name), shown as one entry in carousel order; [message] is the first of them. */
class CarouselContent(message: ChatMessage) : app.model.ChatMessageContent(message) {
    val items: ArrayList<app.model.ChatMessageContent> = ArrayList()

    /** The carousel's messages under the name the chat screen reads. */
    val messages: MutableList<app.model.ChatMessageContent> get() = items
}
