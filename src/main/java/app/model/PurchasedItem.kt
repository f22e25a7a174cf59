/*
 * Describes one purchased item: its identity, collection, codes, image counts, display text,
 * prices and receiver. Read-only aliases expose these values under the names other screens and
 * loaders read. id is the uuid's String hash widened to Long, so it stays in the Int range and may
 * be negative; uuid "a" gives 97. Two mutable slots, imageUrls and items, are filled in after
 * construction. Items sort through compareTo using PropertyGetter selectors, and equals and
 * hashCode use every constructor field but neither slot.
 */
package app.model

import app.db.TableInfoReader

class PurchasedItem(
    val uuid: String,

    val purchasedItemCollectionUuid: String,

    val typeCode: Long,
    val templateCode: Long,
    val sortOrder: Long,
    val scanCode: String?,
    val humanReadableCode: String?,
    val numberOfImages: Int,
    val numberOfTicketImages: Int,
    val name: String?,
    val description: String?,
    val currency: String?,
    val price: Int?,
    val tax: Int?,
    val priceInclTax: Int?,
    val infoUrl: String?,
    val infoButtonText: String?,
    val buyMoreUrl: String?,
    val buyMoreButtonText: String?,
    val receiver: String?,
    val receiverState: String,
) : Comparable<PurchasedItem> {

    /** The image counts under the names the image syncer reads, and the item's public images (none are stored with it). */
    val ticketCount: Int get() = numberOfTicketImages
    /**
     * purchasedImageCount and imageCount both return numberOfImages, just as ticketCount and
     * ticketImageCount both return numberOfTicketImages, so each pair always agrees.
     */
    val purchasedImageCount: Int get() = numberOfImages
    // The same counts as the purchased-items loader (chat2.ImageCallback kind 0) reads them
    val imageCount: Int get() = numberOfImages
    val ticketImageCount: Int get() = numberOfTicketImages
    /**
     * Starts null and is assigned from outside; equals, hashCode and toString ignore it.
     */
    var imageUrls: List<PublicImageEntity>? = null
    /** The numeric id the ticket list reads, taken from the uuid key. */
    val id: Long get() = uuid.hashCode().toLong()
    /** The type code, as the chat screen matches it against k.PurchasedItemType. */
    val type: Long get() = typeCode

    /**
     * Nested items, null until assigned; not part of equality, hashing or toString.
     */
    var items: List<PurchasedItem>? = null

    /**
     * Passes PropertyGetter indices 11 then 12, which select sortOrder (Long) and uuid (String).
     * Both selectors cast to PurchasedItem, so the two items passed here always satisfy them.
     */
    override fun compareTo(other: PurchasedItem): Int {
        return TableInfoReader.compareValuesBy(
            this,
            other,
            PropertyGetter.purchasedItemSortOrder,
            PropertyGetter.purchasedItemUuid
        )
    }

    /**
     * Value equality over all 21 constructor fields, checked in declaration order and returning
     * false at the first difference. Nullable fields compare with ==, so two nulls match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchasedItem) return false

        if (this.uuid != other.uuid) return false
        if (this.purchasedItemCollectionUuid != other.purchasedItemCollectionUuid) return false
        if (this.typeCode != other.typeCode) return false
        if (this.templateCode != other.templateCode) return false
        if (this.sortOrder != other.sortOrder) return false
        if (this.scanCode != other.scanCode) return false
        if (this.humanReadableCode != other.humanReadableCode) return false
        if (this.numberOfImages != other.numberOfImages) return false
        if (this.numberOfTicketImages != other.numberOfTicketImages) return false
        if (this.name != other.name) return false
        if (this.description != other.description) return false
        if (this.currency != other.currency) return false
        if (this.price != other.price) return false
        if (this.tax != other.tax) return false
        if (this.priceInclTax != other.priceInclTax) return false
        if (this.infoUrl != other.infoUrl) return false
        if (this.infoButtonText != other.infoButtonText) return false
        if (this.buyMoreUrl != other.buyMoreUrl) return false
        if (this.buyMoreButtonText != other.buyMoreButtonText) return false
        if (this.receiver != other.receiver) return false
        if (this.receiverState != other.receiverState) return false

        return true
    }


    /**
     * Folds the same 21 fields as equals with the multiplier 31, counting null as 0 and adding the
     * Int counts directly, so equal items hash alike. The sum wraps on overflow, as Int arithmetic
     * does.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()

        result = result * 31 + purchasedItemCollectionUuid.hashCode()
        result = (result * 31 + typeCode.hashCode())
        result = (result * 31 + templateCode.hashCode())
        result = (result * 31 + sortOrder.hashCode())
        result = (result * 31 + (scanCode?.hashCode() ?: 0))
        result = (result * 31 + (humanReadableCode?.hashCode() ?: 0))
        result = (result * 31 + numberOfImages)
        result = (result * 31 + numberOfTicketImages)
        result = (result * 31 + (name?.hashCode() ?: 0))
        result = (result * 31 + (description?.hashCode() ?: 0))
        result = (result * 31 + (currency?.hashCode() ?: 0))
        result = (result * 31 + (price?.hashCode() ?: 0))
        result = (result * 31 + (tax?.hashCode() ?: 0))
        result = (result * 31 + (priceInclTax?.hashCode() ?: 0))
        result = (result * 31 + (infoUrl?.hashCode() ?: 0))
        result = (result * 31 + (infoButtonText?.hashCode() ?: 0))
        result = (result * 31 + (buyMoreUrl?.hashCode() ?: 0))
        result = (result * 31 + (buyMoreButtonText?.hashCode() ?: 0))
        result = (result * 31 + (receiver?.hashCode() ?: 0))
        result = (result * 31 + (receiverState.hashCode()))
        return result
    }

    /**
     * Lists every constructor field, price and receiver included, but not imageUrls or items.
     */
    override fun toString(): String {
        return "PurchasedItem(uuid=$uuid, purchasedItemCollectionUuid=$purchasedItemCollectionUuid, " +
            "typeCode=$typeCode, templateCode=$templateCode, sortOrder=$sortOrder, scanCode=$scanCode, " +
            "humanReadableCode=$humanReadableCode, numberOfImages=$numberOfImages, " +
            "numberOfTicketImages=$numberOfTicketImages, name=$name, description=$description, " +
            "currency=$currency, price=$price, tax=$tax, priceInclTax=$priceInclTax, infoUrl=$infoUrl, " +
            "infoButtonText=$infoButtonText, buyMoreUrl=$buyMoreUrl, buyMoreButtonText=$buyMoreButtonText, " +
            "receiver=$receiver, receiverState=$receiverState)"
    }

}
