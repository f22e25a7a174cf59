package app.model

import app.image.ImageKey

/** Where an image can be downloaded from, with its size and format, as the backend gives it. */
data class PublicImageEntity(
    @JvmField val imageKey: ImageKey,
    @JvmField var url: String?,
    @JvmField var width: Long,
    @JvmField var height: Long,
    @JvmField var format: String?,
)
