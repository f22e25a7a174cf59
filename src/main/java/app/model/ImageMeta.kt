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
    /** The file, and a key that changes when the file is replaced, as the chat screen's image loading reads them. */
    val path: String get() = imagePath ?: ""
    val signature: String get() = imagePath + "@" + updatedAt?.time
    // The file's time under the name the image pager reads (files.MediaFile)
    val modifiedAt: Date? get() = updatedAt
}
