package app.chat.sync

/** The chat's image store under its services' name for it: ImageCacheManager (request, ensure, delete, save public images). */
typealias ImageService = ImageCacheManager
