package app.ui.content2

/**
 * A list row showing images that load asynchronously; the adapter clears them when the row is
 * recycled, so a late load cannot fill a row that shows another item.
 */
interface ClearableImages {
    fun clearImages()
}
