package app.ui.content2

/**
 * A list row showing content of type [T] that it releases when the row is recycled ([unbind];
 * [clearContent] is the same under the other adapters' name).
 */
interface ContentViewHolder<T> {
    fun unbind()

    fun clearContent() = unbind()
}
