package app.model

import app.image.ImageKey
import java.util.Date

/** A downloaded image on disk: its key, size, format, file path and when it was stored. */
data class ImageMeta(
    @JvmField val imageKey: ImageKey,
    @JvmField var width: Long,
    @JvmField var height: Long,
    @JvmField var format: String?,
    @JvmField var imagePath: String?,
    @JvmField var updatedAt: Date?,
) {
    /** The key and the file under the names the chat view models read. */
    val key: ImageKey get() = imageKey
    val url: String? get() = imagePath

    // P9: the file and its time under the names the image pager reads (files.MediaFile)
    val path: String get() = imagePath ?: ""
    val modifiedAt: Date? get() = updatedAt
}
