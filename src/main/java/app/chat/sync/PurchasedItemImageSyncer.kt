/*
 * Manages three images per message, stored under the ImageKey kinds PURCHASED_ITEM_PROOF,
 * PURCHASED_ITEM_ARTWORK and TICKET_ARTWORK, each keyed by the message UUID. enqueueArtworkTypes
 * deletes all three for every message. enqueueCountedArtwork asks imageService to ensure a file
 * for each kind whose count calls for it. purchasedItemDao and purchasedItemCollectionDao return
 * the same object.
 */
package app.chat.sync

import app.chat.dao.PurchasedItemCollectionDao
import app.image.ImageKey
import app.model.ChatMessageWithAttachments
import com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade

class PurchasedItemImageSyncer(
    val purchasedItemCollectionDao: PurchasedItemCollectionDao,
    val purchasedItemCollectionApiFacade: PurchasedItemCollectionApiFacade,
    val imageService: ImageService,
) {

    /**
     * Only removes stored images; nothing is fetched here.
     */
    fun enqueueArtworkTypes(messages: ChatMessageWithAttachments) {
        messages.items.forEach { message ->
            val messageUUID = message.item.uuid
            imageService.deleteImage(ImageKey("PURCHASED_ITEM_PROOF", messageUUID))
            imageService.deleteImage(ImageKey("PURCHASED_ITEM_ARTWORK", messageUUID))
            imageService.deleteImage(ImageKey("TICKET_ARTWORK", messageUUID))
        }
    }

    fun enqueueCountedArtwork(messages: ChatMessageWithAttachments) {
        messages.items.forEach { message ->
            val messageUUID = message.item.uuid
            // The same imageUrls value is passed as the source for all three kinds.
            val eventCode = message.item.imageUrls
            val ticketCount = message.item.ticketCount

            // Thresholds: a ticket count of 1 or more gives TICKET_ARTWORK. A purchasedImageCount
            // of 1 gives only the proof, and 2 or more gives both proof and artwork.
            if (ticketCount > 0) {
                imageService.ensureImageFile(
                    ImageKey("TICKET_ARTWORK", messageUUID),
                    eventCode
                )
            }
            if (message.item.purchasedImageCount > 0) {
                imageService.ensureImageFile(
                    ImageKey("PURCHASED_ITEM_PROOF", messageUUID),
                    eventCode
                )
            }
            if (message.item.purchasedImageCount > 1) {
                imageService.ensureImageFile(
                    ImageKey("PURCHASED_ITEM_ARTWORK", messageUUID),
                    eventCode
                )
            }
        }
    }


    // The DAO under the name the purchases viewer reads
    val purchasedItemDao: PurchasedItemCollectionDao get() = purchasedItemCollectionDao
}
