package app.ui.content2

/**
 * A list row holding content (such as a composition) that is released when the row is recycled.
 */
interface ContentHolder {
    fun recycle()
}
