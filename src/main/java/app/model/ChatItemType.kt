package app.model

/** The kind of row a chat list entry takes; [viewType] is the list adapter's view type of it. */
enum class ChatItemType(val viewType: Int) {
    MESSAGE(0),
    SURVEY(1),
    PHOTO(2),
    // The rows of the chat's card messages
    SHOP_PRODUCT(3),
    WEB_PAGE(4),
    WEB_WIDGET(5),
    PURCHASED_ITEM_COLLECTION(6),
    TICKET_COLLECTION(7),
    COUNTDOWN_CLOCK(8);

    /** The view type under the name a carousel's adapter reads it by. */
    val kind: Int get() = viewType

    companion object {
        /** The row kind of an adapter view type (a plain message for any other number). */
        fun of(viewType: Int): ChatItemType = values().firstOrNull { it.viewType == viewType } ?: MESSAGE
    }
}
