package app.chat.sync

/** The chat service's name for the purchased-item service (built with the same DAO, facade and image service). */
typealias PurchasedItemCollectionService = PurchasedItemImageSyncer
