package app.chat.ui

import app.chat.sync.ImageService
import app.chat.sync.PurchasedItemImageSyncer

/**
 * The purchases viewer's source of a message's purchased items: their rows come from
 * [purchasedItemService]'s DAO, their stored images (file and time) from [imageService].
 */
class GetPurchasedItemUseCase(
    val purchasedItemService: PurchasedItemImageSyncer,
    val imageService: ImageService,
)
