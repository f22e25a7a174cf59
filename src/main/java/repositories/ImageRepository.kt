package repositories

/** The chat image store under the name the image callbacks use: ImageCacheManager. */
typealias ImageRepository = app.chat.sync.ImageCacheManager

/** The outgoing-queue processor under the name the queue callbacks use. */
typealias QueueProcessor = app.chat.sync.QueueProcessor
