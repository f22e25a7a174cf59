package entities

/** An image stored on the device, as the image loaders name it: its meta (key, size, path). */
typealias StoredImage = app.model.ImageMeta
