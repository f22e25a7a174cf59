package app.model

/** What an image belongs to; its name is the type part of an ImageKey. */
enum class ImageType {
    CHAT_MESSAGE, PURCHASED_ITEM_ARTWORK, PURCHASED_ITEM_PROOF, QUEUE_ITEM, SHOW_BACKGROUND, SHOW_COVER, TICKET_ARTWORK, USER_PROFILE
}
