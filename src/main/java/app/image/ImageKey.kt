package app.image

import app.model.ImageType

/** Identifies one stored image: the owner's type name and the owner's id or uuid. */
data class ImageKey(val type: String, val id: String) {
    constructor(type: String, id: Long) : this(type, id.toString())
    constructor(type: ImageType, id: Long) : this(type.name, id.toString())
    constructor(type: ImageType, id: String) : this(type.name, id)
}
