/*
 * Sends a PURCHASE_OPEN analytics event for a purchased item shown in a chat message. track loads
 * the message, then its chat, then the chat's show, caches each on the shared owner state, and
 * returns without tracking if any of them is not found. The event carries the show, chat, message
 * type, origin and date, the seconds since the message, and the purchase name when there is one.
 */
package chat2

import analytics.TrackingParams
import events.EventType
import app.model.PurchasedItem
import app.shared.ParamsHolder
import java.util.Date

class PurchaseOpenTracker(
  val owner: ChatDeepLinkState,
  val chatMessageUuid: String,
  val chatId: Long,
  val purchasedItem: PurchasedItem
) {
  /**
   * Each lookup runs only while the owner's field is null. A message already cached on owner is
   * therefore used even if its uuid differs from chatMessageUuid.
   */
  suspend fun track() {
    if (owner.chatMessage == null) {
      val chatMessageService = owner.chatMessageService
      owner.chatMessage = chatMessageService.chatMessageDao.findByUuid(chatMessageUuid)
    }
    val chatMessage = owner.chatMessage
    if (chatMessage == null) return
    val updatedAt = chatMessage.date
    if (owner.chat == null) {
      val chatService = owner.chatService
      owner.chat = chatService.chatDao.findById(chatId)
    }
    val chat = owner.chat
    if (chat == null) return
    if (owner.show == null) {
      val showService = owner.showService
      // The show is found through the chat's showId, so the chat has to be loaded first.
      owner.show = showService.showDao.findById(chat.showId)
    }
    val show = owner.show
    if (show == null) return
    val tracker = owner.tracker
    val purchasedItem = purchasedItem
    tracker.track(
      EventType.PURCHASE_OPEN,
      ParamsHolder(1).also {
        TrackingParams.addShow(it, show)
        TrackingParams.addChat(it, chat)
        it.putString("type", "message_type", chatMessage.type.toString())
        it.putString("origin", "message_origin", chatMessage.origin.toString())
        TrackingParams.addDate(it, "message", updatedAt, show.timeZone)
        // Integer division truncates: a message sent 90,500 ms ago gives 90 seconds. A message
        // date in the future gives a negative value.
        it.putLong((Date().time - updatedAt.time) / 1000, "secondsElapsed", "seconds_elapsed")
        // The purchase parameter is added only when the name is non-null.
        if (purchasedItem.name != null) {
          it.putString("purchase", "purchase_name", purchasedItem.name)
        }
      }
    )
  }
}
