package app.model.relation

import app.model.ChatMessageShopProduct
import app.model.ChatMessageTimetableLink

/*
 * The content of chat messages as the chat view model's updater (app.chat2.ChatStateUpdater)
 * receives it from the DAOs: each message's link row with the content it links to.
 */

/** A chat message's purchased-item collections: ChatMessageWithPurchasedItemCollections. */
typealias PurchasedItemCollectionRelation = ChatMessageWithPurchasedItemCollections

/** A chat message's shop product link with the products (and their properties) it links to. */
class ShopProductRelation(val chatMessageShopProduct: ChatMessageShopProduct, val shopProductFullList: List<relation.PurchaseOffer>)

/** A chat message's timetable link with the timetables (and their slots) it links to. */
class TimetableRelation(val chatMessageTimetable: ChatMessageTimetableLink, val timetableFullList: List<relation.ShowRecord>)
