package content

import app.model.ChatMessage

/** A run of three or more images without text from one sender, shown as one entry; [message] is the newest of them. */
class ImageGroupContent(message: ChatMessage) : app.model.ChatMessageContent(message) {
    val images: ArrayList<app.model.ChatMessageContent> = ArrayList()
}
