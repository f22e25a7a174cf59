package responses

/*
 * The Closer API's answers as the chat content callbacks (chat2.ImageCallback) name them: the
 * models the API facades hand on.
 */

/** A shop product answer (ShopProductApiFacade.getShopProduct): the product with its properties. */
typealias ShopProduct = relation.PurchaseOffer

/** A timetable answer (TimetableApiFacade.getTimetable): the timetable with its slots. */
typealias Timetable = relation.ShowRecord

/** A purchased-item collection answer with its items. */
typealias PurchasedItemCollection = app.model.relation.ChatMessageWithAttachments

/** One item of a purchased-item collection with its properties. */
typealias PurchasedItemEntry = purchase.ChatMessageWrapper

/** The purchased-item collections of the app user, as the purchases list loads them. */
class PurchasedItemsResponse(val collections: List<PurchasedItemCollection>)
