/*
 * Holds one grouped key/value property of a purchased item, linked to it through
 * purchasedItemUuid. Properties order by group sort order, then key sort order, then uuid
 * selectors, and equals and hashCode cover all nine fields.
 */
package app.model

import app.db.TableInfoReader

class PurchasedItemProperty(
    @JvmField val uuid: String,
    @JvmField val purchasedItemUuid: String,
    @JvmField val groupCode: Int,
    @JvmField val groupSortOrder: Int,
    @JvmField val groupName: String,
    @JvmField val keyCode: Int,
    @JvmField val keySortOrder: Int,
    @JvmField val keyName: String,
    @JvmField val value: String,

) : Comparable<PurchasedItemProperty> {


    /**
     * Selectors are passed in this order: index 13 (groupSortOrder), index 0 (keySortOrder), index
     * 1 (uuid). Codes, names and value are not passed to the comparison.
     */
    override fun compareTo(other: PurchasedItemProperty): Int {
        return TableInfoReader.compareValuesBy(
            this,
            other,
            PropertyGetter.groupSortOrder,
            PropertyGetter.purchasedItemKeySortOrder,
            PropertyGetter.propertyUuid
        )
    }

    /**
     * Compares all nine fields and returns false at the first mismatch. Every field is non-null,
     * so no null handling is needed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchasedItemProperty) return false

        if (this.uuid != other.uuid) return false
        if (this.purchasedItemUuid != other.purchasedItemUuid) return false
        if (this.groupCode != other.groupCode) return false
        if (this.groupSortOrder != other.groupSortOrder) return false
        if (this.groupName != other.groupName) return false
        if (this.keyCode != other.keyCode) return false
        if (this.keySortOrder != other.keySortOrder) return false
        if (this.keyName != other.keyName) return false
        if (this.value != other.value) return false

        return true
    }


    /**
     * Int fields are added directly and String fields through their hashCode, folded with 31 in
     * the same order as equals.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()

        result = result * 31 + purchasedItemUuid.hashCode()
        result = (result * 31 + groupCode)
        result = (result * 31 + groupSortOrder)
        result = result * 31 + groupName.hashCode()
        result = (result * 31 + keyCode)
        result = (result * 31 + keySortOrder)
        result = result * 31 + keyName.hashCode()
        result = result * 31 + value.hashCode()

        return result
    }

    override fun toString(): String {
        return "PurchasedItemProperty(uuid=$uuid, purchasedItemUuid=$purchasedItemUuid, groupCode=$groupCode, " +
            "groupSortOrder=$groupSortOrder, groupName=$groupName, keyCode=$keyCode, " +
            "keySortOrder=$keySortOrder, keyName=$keyName, value=$value)"
    }

}
