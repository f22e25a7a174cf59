package app.model

import app.types.MessageOrigin
import app.types.MessageType
import java.util.Date

/**
 * One message of a chat as stored in the chat table. The constructor takes the stored columns in
 * table order; sortOrder, updatedAt (when it was received, unless stored) and localStateFlags are set
 * after it.
 */
class ChatMessage(
    @JvmField val uuid: String?,
    @JvmField val chatId: Long,
    @JvmField val sticky: Boolean,
    @JvmField val fromUserId: Long,
    @JvmField val toUserId: Long,
    @JvmField var messageTime: Date?,
    val typeName: String?,
    @JvmField var body: String?,
    @JvmField var buttonText: String?,
    @JvmField val url: String?,
    @JvmField val openUrlInApp: Boolean,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val origin: MessageOrigin?,
    @JvmField val backgroundColor: String?,
    @JvmField val textColor: String?,
    @JvmField val carousel: String?,
    @JvmField val carouselSortOrder: Long?,
    @JvmField var title: String?,
    @JvmField var description: String?,
) : Comparable<ChatMessage> {
    @JvmField var sortOrder: Long = 0
    @JvmField var updatedAt: Date? = Date()
    @JvmField var localStateFlags: Int = 0
    var infoSpaceSortOrder: Long = 0
    var appCondition: String? = null
    var images: List<PublicImageEntity>? = null

    /** The message type; a stored name this version does not know reads as TEXT (the column holds [typeName]). */
    val type: MessageType get() = type()

    fun type(): MessageType = MessageType.values().firstOrNull { it.name == typeName } ?: MessageType.TEXT

    /** The message time as the analytics parameters read it. */
    val date: Date get() = messageTime ?: Date(0)

    /** The message time and link under the names the chat list and viewers read. */
    val timestamp: Date get() = date
    val createdAt: Date get() = date
    val time: Date get() = date
    val videoUrl: String? get() = url

    /** The names the chat screen, its view model and tracker read (other version's fields). */
    /** The content a message carries is named by its type; a countdown clock's is its timetable. */
    val contentType: String? get() = if (type() == MessageType.COUNTDOWN_CLOCK) app.types.MessageContentType.TIMETABLE.name else typeName
    /** The message's text, under the name the chat view model reads. */
    val text: String? get() = body
    val messageType: MessageType get() = type()
    val carouselName: String? get() = carousel
    var flags: Int
        get() = localStateFlags
        set(value) { localStateFlags = value }
    val version: Date? get() = updatedAt
    val id: String? get() = uuid
    val imageWidth: Int get() = width
    val imageHeight: Int get() = height
    val sender: MessageOrigin? get() = origin
    val senderId: Long get() = fromUserId
    /** Sticky messages stand in the info space, the others in the chat. */
    val isInfo: Boolean get() = sticky
    /** Not stored in this version's table: no video opens by itself. */
    var autoplay: Boolean = false

    /** Messages order by time, then by their order within that time, then by carousel order. */
    val primarySortKey: Date? get() = messageTime
    val secondarySortKey: Long get() = sortOrder
    val tertiarySortKey: Long? get() = carouselSortOrder

    override fun compareTo(other: ChatMessage): Int =
        compareValuesBy(this, other, { it.primarySortKey }, { it.secondarySortKey }, { it.tertiarySortKey }, { it.uuid })

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessage) return false
        return uuid == other.uuid && chatId == other.chatId && sticky == other.sticky &&
            fromUserId == other.fromUserId && toUserId == other.toUserId && messageTime == other.messageTime &&
            typeName == other.typeName && body == other.body && buttonText == other.buttonText && url == other.url &&
            openUrlInApp == other.openUrlInApp && width == other.width && height == other.height &&
            origin == other.origin && backgroundColor == other.backgroundColor && textColor == other.textColor &&
            carousel == other.carousel && carouselSortOrder == other.carouselSortOrder && title == other.title &&
            description == other.description && sortOrder == other.sortOrder && updatedAt == other.updatedAt &&
            localStateFlags == other.localStateFlags
    }

    override fun hashCode(): Int = listOf(uuid, chatId, messageTime, typeName, body, sortOrder).hashCode()

    override fun toString(): String = "ChatMessage(uuid=$uuid, chatId=$chatId, type=$typeName, origin=$origin)"

    // The image viewer clears the message's local state (its flags) when it shows it
    fun clear() {
        localStateFlags = 0
    }

    // The title, description and link under the names the chat detail's binders read
    val hint: String? get() = title
    val subtitle: String? get() = description
    val link: String? get() = url
    // A web page's text shown in its detail (the row then offers to read more), and
    // the link of a purchased-item collection's button
    val detailText: String? get() = description
    val buttonUrl: String? get() = url
    // and a countdown clock's own words and colour
    val customText: String? get() = body
    val colorHex: String? get() = backgroundColor
    /**
     * Whether the message reached this device before (the server sends it again): such a message
     * keeps its time; a new one from another sender takes its arrival time.
     */
    @JvmField
    var sent: Boolean = false
}
