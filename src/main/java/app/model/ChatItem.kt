package app.model

/** An entry of the chat and image lists: a received message ([ChatMessageContent]) or a queued photo ([PhotoItem]). */
abstract class ChatItem {
    /** The entry's downloaded image, once its metadata is loaded. */
    var imageMeta: ImageMeta? = null

    // P9: the downloaded image under the name the image pager reads
    val attachment: ImageMeta? get() = imageMeta
}
