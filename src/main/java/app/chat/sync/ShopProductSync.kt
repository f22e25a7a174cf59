/*
 * Upserts a fetched purchase offer into local storage and links it to a chat message. It looks up
 * the stored full product by the offer's product uuid and inserts it if it is missing. It syncs
 * the product's properties only when the stored copy differs, then adds the message-product link
 * if that link is not already present.
 */
package app.chat.sync

import kotlinx.coroutines.CoroutineScope
import app.model.ChatMessageShopProduct
import relation.PurchaseOffer

class ShopProductSync(
    private val result: PurchaseOffer,
    private val repository: ShopProductRepository,
    private val uuid: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val typeUuid = result.shopProduct.uuid
        val temp = repository.shopProductDao.getShopProductFullByUuid(
            typeUuid
        )
        if (temp != null) {
            // The equality check skips the write when the stored copy already matches.
            if (temp != result) {
                repository.shopProductDao.syncShopProductProperties(result)
            }
        } else {
            repository.shopProductDao.insertShopProductFull(result)
        }

        // Link the product to the chat message unless that link is already stored.
        val link = repository.shopProductDao.getChatMessageShopProduct(uuid, typeUuid)
        if (link == null) {
            repository.shopProductDao.insertChatMessageShopProduct(ChatMessageShopProduct(uuid, typeUuid))
        }
    }
}
