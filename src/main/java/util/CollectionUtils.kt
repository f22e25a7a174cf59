package util

/** Collection helpers under the name the observers use. */
object CollectionUtils {
    /** A new mutable copy of [collection], so edits don't touch the list observers already hold. */
    fun <T> toMutableList(collection: Collection<T>): MutableList<T> = ArrayList(collection)
}
