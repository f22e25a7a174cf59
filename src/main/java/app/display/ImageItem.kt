/*
 * List item with an optional image URL and overlay text.
 */
package app.display

data class ImageItem(
    val imageUrl: String?,
    val overlayText: String,
) : ListItem {
    override fun toString() = "Image(imageUrl=$imageUrl, overlayText=$overlayText)"
}
