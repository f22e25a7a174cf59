package app.chat2

import app.analytics2.AnalyticsTracker
import app.analytics2.ChatEventParams
import app.analytics2.EventParams
import app.event.EventType
import app.model.Chat
import app.model.ChatMessage
import app.model.ShopProduct
import app.model.Show
import app.model.UserAppSession
import app.shared.ParamsHolder

/**
 * chatState must return a Pair of a Show and a Chat (either may be null); anything else makes the
 * casts throw.
 */
class ChatTracker internal constructor(
    val analyticsTracker: AnalyticsTracker, val showState: UserAppSession?, val chatState: () -> Any
) {

    /**
     * Track the display of a carousel item.
     *
     * @param message The displayed [ChatMessage], if any.
     * @param position The position of the item in the carousel.
     * @param itemCount The number of items in the carousel.
     */
    fun trackCarouselItemDisplayed(message: ChatMessage?, position: Int, itemCount: Int) {
        // The state is read on each call, so the event uses the current show and chat.
        val showChatState = chatState.invoke() as Pair<*, *>
        val currentShow: Show? = showChatState.first as Show?
        val currentChat: Chat? = showChatState.second as Chat?
        if (currentShow != null && currentChat != null && showState != null) {
            val builder: ParamsHolder = EventParams().params
            ChatEventParams.addShowParams(builder, currentShow)
            ChatEventParams.addChatParams(builder, currentChat)
            // Message fields are added only when a message is given; position and count are always
            // logged.
            if (message != null) {
                builder.putString("type", "message_type", message.contentType)
                builder.putString("origin", "message_origin", message.origin.toString())
                val carouselName = message.carouselName
                if (carouselName != null) {
                    builder.putString("carouselName", "carousel_name", carouselName)
                }
            }
            // Here the value comes first, then the two parameter names, unlike putString.
            builder.putInt(position, "position", "position")
            builder.putInt(itemCount, "numberOfItems", "number_of_items")
            analyticsTracker.logEvent(EventType.CAROUSEL_ITEM_DISPLAYED, builder)
        }
    }

    /**
     * Track the purchase failure of a [ShopProduct].
     *
     * @param chatMessage The current [ChatMessage].
     * @param messageContent The [ShopProduct] of the message.
     * @param itemCount The requested quantity.
     */
    fun trackShopProductBuyFailed(chatMessage: ChatMessage, messageContent: ShopProduct?, itemCount: Int) {
        val showChatState = chatState.invoke() as Pair<*, *>
        val currentShow: Show? = showChatState.first as Show?
        val currentChat: Chat? = showChatState.second as Chat?
        if (analyticsTracker != null && currentShow != null && currentChat != null && messageContent != null) {
            val systemEventParams: ParamsHolder =
                ChatEventParams.buildProductParams(currentShow, currentChat, chatMessage, messageContent!!)
            ChatEventParams.addQuantity(systemEventParams, itemCount, messageContent!!)
            analyticsTracker.logEvent(EventType.SHOP_PRODUCT_BUY_FAIL, systemEventParams)
        }
    }


    /** The names the chat screen reads: the tracker, the app user, and the current show and chat. */
    val tracker: AnalyticsTracker get() = analyticsTracker
    val appUser: UserAppSession? get() = showState
    @Suppress("UNCHECKED_CAST")
    val showAndChatProvider: () -> Pair<Show?, Chat?> get() = { chatState.invoke() as Pair<Show?, Chat?> }
}
