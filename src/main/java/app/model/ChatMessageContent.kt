package app.model

import content.ChatUsers
import content.SenderInfo
import relation.PurchaseOffer
import relation.ShowRecord
import survey.ChatMessageWithAnswers

/** A received chat message as an entry of the chat list, with its image once loaded. */
open class ChatMessageContent(val message: ChatMessage) : ChatItem() {
    /** The message under the name the chat screen reads. */
    val chatMessage: ChatMessage get() = message

    /** The queued photo this message was sent from, once the message has taken its place. */
    var photoItem: PhotoItem? = null

    /** The sender as the list shows it, and the content loaded for the message's type. */
    var senderInfo: SenderInfo? = null
    val userInfo: SenderInfo? get() = senderInfo
    var survey: ChatMessageWithAnswers? = null
    var surveyAnswers: List<SurveyAnswer> = emptyList()
    var purchasedItemCollection: app.model.relation.ChatMessageWithAttachments? = null
    var shopProduct: relation.PurchaseOffer? = null
    var timetable: ShowRecord? = null
    var chatUsers: ChatUsers? = null

    /** Place in a run of messages from one sender within five minutes: the run's last message shows the sender, its avatar and the time. */
    var isFirstInGroup: Boolean = true
    var isLastInGroup: Boolean = true
    var showSender: Boolean = false
    val showAvatar: Boolean get() = isLastInGroup && senderInfo != null
    val showTime: Boolean get() = isLastInGroup
    fun isGrouped(): Boolean = !(isFirstInGroup && isLastInGroup)

    /** A copy for the viewer's list, with the loaded image and the photo it replaced. */
    fun copyForList(): ChatMessageContent = ChatMessageContent(message).also {
        it.imageMeta = imageMeta
        it.photoItem = photoItem
    }

    // The chat screen's names: the queued photo this message replaced, a full copy for its
    // displayed list, and the info-list order
    var queuedItem: PhotoItem?
        get() = photoItem
        set(value) { photoItem = value }

    fun cloneMessageItem(): ChatMessageContent = ChatMessageContent(message).also {
        it.imageMeta = imageMeta
        it.photoItem = photoItem
        it.senderInfo = senderInfo
        it.survey = survey
        it.surveyAnswers = surveyAnswers
        it.purchasedItemCollection = purchasedItemCollection
        it.shopProduct = shopProduct
        it.timetable = timetable
        it.chatUsers = chatUsers
        it.isFirstInGroup = isFirstInGroup
        it.isLastInGroup = isLastInGroup
        it.showSender = showSender
    }

    override fun cloneItem(): ChatItem = cloneMessageItem()

    override fun sortKey(): Long = message.infoSpaceSortOrder

    // A survey message takes the survey row; a shop product, web page, widget, purchased-item
    // collection (a ticket collection when its items are tickets) and countdown clock take their
    // own rows; any other message the message row
    override val itemType: ChatItemType
        get() = when (message.type()) {
            app.types.MessageType.SURVEY -> ChatItemType.SURVEY
            app.types.MessageType.SHOP_PRODUCT -> ChatItemType.SHOP_PRODUCT
            app.types.MessageType.WEB_PAGE -> ChatItemType.WEB_PAGE
            app.types.MessageType.WEB_WIDGET -> ChatItemType.WEB_WIDGET
            app.types.MessageType.PURCHASED_ITEM_COLLECTION ->
                if (ticketCollection != null) ChatItemType.TICKET_COLLECTION else ChatItemType.PURCHASED_ITEM_COLLECTION
            app.types.MessageType.COUNTDOWN_CLOCK -> ChatItemType.COUNTDOWN_CLOCK
            else -> ChatItemType.MESSAGE
        }

    // The image the chat's card rows load (the message's downloaded image)
    val image: ImageMeta? get() = imageMeta
    val messageImageMeta: ImageMeta? get() = imageMeta

    /** The purchased-item collection when its items are tickets (its row is a ticket pager). */
    val ticketCollection: app.model.relation.ChatMessageWithAttachments?
        get() = purchasedItemCollection?.takeIf { it.tickets.isNotEmpty() }

    /** The chat's users, whom a ticket collection's tickets belong to. */
    val ownerInfo: ChatUsers? get() = chatUsers

    /** A countdown clock's timetable. */
    val showRecord: ShowRecord? get() = timetable
}
