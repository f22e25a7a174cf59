package app.model

/** A received chat message as an entry of the chat list, with its image once loaded. */
class ChatMessageContent(val message: ChatMessage) : ChatItem() {
    /** The queued photo this message was sent from, once the message has taken its place. */
    var photoItem: PhotoItem? = null

    /** A copy for the viewer's list, with the loaded image and the photo it replaced. */
    fun copyForList(): ChatMessageContent = ChatMessageContent(message).also {
        it.imageMeta = imageMeta
        it.photoItem = photoItem
    }
}
