/*
 * Groups a purchased ticket with its optional images and owner for display.
 */
package app.ticket

import app.model.ImageMeta
import purchase.ChatMessageWrapper

data class TicketItemViewData(
    val purchasedItemFull: ChatMessageWrapper,
    val artworkImage: ImageMeta?,
    val proofCodeImage: ImageMeta?,
    val owner: TicketItemViewOwnerData?,
) {
    /**
     * Read once at construction from the wrapped purchased item.
     */
    val itemId: Long = purchasedItemFull.purchasedItem.id
}
