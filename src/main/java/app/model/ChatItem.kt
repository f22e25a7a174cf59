package app.model

/** An entry of the chat and image lists: a received message ([ChatMessageContent]) or a queued photo ([PhotoItem]). */
abstract class ChatItem {
    /** The entry's downloaded image, once its metadata is loaded. */
    var imageMeta: ImageMeta? = null

    // What the chat screen's lists use to keep their own copies in order
    /** A copy for a displayed list (entries without own state answer themselves). */
    open fun cloneItem(): ChatItem = this

    /** The entry's place in the info list (lower first). */
    open fun sortKey(): Long = 0L

    // The downloaded image under the name the image pager reads
    val attachment: ImageMeta? get() = imageMeta

    // The kind of row the chat list's adapter builds for the entry
    open val itemType: ChatItemType get() = ChatItemType.MESSAGE
    /** The row kind under the name a carousel's adapter reads it by (its kind is the view type). */
    val contentType: ChatItemType get() = itemType
}
