package app.image

import app.model.ImageType

/** Identifies one stored image: the owner's type name and the owner's id or uuid. */
data class ImageKey(val type: String, val id: String) {
    constructor(type: String, id: Long) : this(type, id.toString())
    constructor(type: ImageType, id: Long) : this(type.name, id.toString())
    constructor(type: ImageType, id: String) : this(type.name, id)

    /** Where the key's image comes from: chat-message images have public URLs, the rest the image API. */
    fun metadata(): ImageKeyMetadata = ImageKeyMetadata(type == ImageType.CHAT_MESSAGE.name)
}

/** What an image key says about its source. */
class ImageKeyMetadata(val isRemote: Boolean)
