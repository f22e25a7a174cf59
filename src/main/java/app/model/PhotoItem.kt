package app.model

/** A photo waiting in the outgoing queue as an entry of the chat list, with its image once loaded. */
class PhotoItem(val queueItem: QueueItem) : ChatItem() {
    override val itemType: ChatItemType get() = ChatItemType.PHOTO
}
