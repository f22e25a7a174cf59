package app.chat.ui

import app.model.PurchasedItem
import kotlinx.coroutines.CoroutineScope

/** The purchases viewer's first page, opened: reported through [tracker] (launched by LiveDataObserver). */
class PurchaseOpenTracker(
    private val tracker: PurchaseTracker,
    private val messageUuid: String,
    private val chatId: Long,
    private val item: PurchasedItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.trackPurchaseViewed(messageUuid, chatId, item)
    }
}
