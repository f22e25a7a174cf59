package app.chat.ui

import app.analytics2.AnalyticsTracker
import app.analytics2.ChatEventParams
import app.chat.sync.ChatMessageSync
import app.model.PurchasedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tracking.EventType

/**
 * Reports the purchases viewer's pages to analytics: a purchased item viewed (PURCHASE_OPEN) with
 * its message's show, chat and message params and the item's name. The chat, show and message are
 * looked up off the main thread; an unknown one reports nothing.
 */
class PurchaseTracker(private val tracker: AnalyticsTracker, private val sync: ChatMessageSync) {

    fun trackPurchaseViewed(messageUuid: String, chatId: Long, item: PurchasedItem) {
        GlobalScope.launch(Dispatchers.Default) {
            val chat = sync.getChatById(chatId) ?: return@launch
            val show = sync.getShowById(chat.showId) ?: return@launch
            val message = sync.chatMessageDao.findByUuid(messageUuid) ?: return@launch
            val params = ChatEventParams.buildMessageParams(show, chat, message)
            params.addStringParam("purchasedItem", "purchased_item_name", item.name ?: "")
            tracker.logEvent(EventType.PURCHASE_OPEN, params)
        }
    }
}
