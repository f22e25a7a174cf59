package viewholder

/**
 * A list row holder that can drop what it shows (pending image loads, old images) before it is
 * bound to another item.
 */
interface RecyclableViewHolder {
    fun clear()
}
