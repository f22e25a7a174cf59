/*
 * Wraps the uuid of a purchased item collection; equality, hashing and toString all use that uuid
 * alone.
 */
package app.model

class PurchasedItemCollection(
    @JvmField val uuid: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchasedItemCollection) return false

        if (this.uuid != other.uuid) return false

        return true
    }


    override fun hashCode(): Int {
        var result = uuid.hashCode()

        return result
    }

    override fun toString(): String {
        return "PurchasedItemCollection(uuid=$uuid)"
    }

}
