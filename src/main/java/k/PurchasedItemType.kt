package k

/**
 * The kind of a purchased item by its stored type code (purchased_item.typeCode); a code this
 * version does not know is UNSUPPORTED.
 */
enum class PurchasedItemType(val value: Long) {
    UNSUPPORTED(0),
    TICKET(1),
}
