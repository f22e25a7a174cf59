package app.types

/** Tri-state answer stored for an app user's permissions and opt-ins. */
enum class BooleanState { UNKNOWN, TRUE, FALSE, NULL }

/** Kind of work an outgoing queue item carries; stored by name. */
enum class ItemType { ADD_CHAT_MESSAGE, ADD_CHAT_MESSAGE_WITH_PHOTO, ADD_SURVEY_ANSWERS, TICKET, UNSUPPORTED }

typealias QueueItemType = ItemType

/** State of an outgoing queue item; stored by name. */
enum class QueueItemStatus { READY, PROCESSING, FAILED }

/** Who a chat message comes from; stored by name. */
enum class MessageOrigin { APP_USER, CHAT, OTHER_USER, SHOW }

/** Kind of chat message. Callers pick colours by ordinal, so the order is the server's order. */
enum class MessageType {
    TEXT, IMAGE, VIDEO, WEB_PAGE, WEB_WIDGET, PURCHASED_ITEM_COLLECTION, SHOP_PRODUCT, HEADING_1, SURVEY,
    COUNTDOWN_CLOCK, SCREEN_TAKEOVER, LINK, SOCIAL_MEDIA_BUTTONS, MOVEMENT_DEMONSTRATOR, LINKEDIN, ACTION_TRIGGER;

    /** An action trigger only starts its action: it is shown neither in the chat nor in the info space. */
    val showInChat: Boolean get() = this != ACTION_TRIGGER
    val showInInfo: Boolean get() = this != ACTION_TRIGGER
    /** Types that carry an image of their own (a picture, a video's still, a page preview, a takeover). */
    val hasImage: Boolean get() = this == IMAGE || this == VIDEO || this == WEB_PAGE || this == SCREEN_TAKEOVER
}

/** Kind of content attached to a chat message. */
enum class MessageContentType { PURCHASED_ITEM_COLLECTION, SHOP_PRODUCT, SURVEY, TIMETABLE }

/** The user-list row type under the name the members lambda uses. */
typealias UserType = app.model.ChatUserType
