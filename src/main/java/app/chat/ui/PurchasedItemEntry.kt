package app.chat.ui

import app.model.ImageType
import purchase.ChatMessageWrapper

/**
 * One page of the purchases viewer: a purchased item with its properties, and its images that are
 * on hand (proof of purchase, artwork) by image type.
 */
class PurchasedItemEntry(
    val purchasedItem: ChatMessageWrapper,
    val images: Map<ImageType, ImageInfo>,
) {
    /** The item under the name the page-change tracking reads. */
    val purchase: ChatMessageWrapper get() = purchasedItem
}
