package image

/** The key of a stored image's metadata (owner type name and id) under the chat view model's name: app.image.ImageKey. */
typealias ImageMetaKey = app.image.ImageKey
