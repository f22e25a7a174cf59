package files

/** A chat item's downloaded media file under the name the image pager reads: app.model.ImageMeta (path, modifiedAt). */
typealias MediaFile = app.model.ImageMeta
