/*
 * Logs a fullscreen image view event for a sent chat message. The event combines the message's
 * type, origin and creation time with the chat and show it belongs to. The chat and show records
 * are read from their DAOs only when the view model has not cached them. They are then stored on
 * the view model, so later views skip the lookup.
 */
package app.chat.ui

import app.analytics2.AnalyticsTracker
import app.analytics2.addChatParams
import app.analytics2.addDateParams
import app.analytics2.addShowParams
import app.events.EventType
import app.model.ChatItem
import app.model.ChatMessageContent
import app.shared.ParamsHolder
import java.util.Date

class ImageViewTrackingJob(private val item: ChatItem, private val viewModel: ChatViewModel, private val tracker: AnalyticsTracker) {

    fun track() {
        // Items other than ChatMessageContent log nothing.
        when (item) {
            is ChatMessageContent -> {
                with (viewModel) {
                    val id = conversationId ?: return
                    if (chatInfo == null) {
                        chatInfo = chatService.chatDao.getChat(id)
                    }
                    // Returns without logging when the chat, or below it the show, cannot be
                    // found; a null is not cached, so the lookup runs again on the next view.
                    if (chatInfo == null) return
                    if (showInfo == null) {
                        showInfo = showService.showDao.getShow(chatInfo!!.showId)
                    }
                    if (showInfo == null) return
                    item.message.run {
                        tracker.logEvent(EventType.IMAGE_FULLSCREEN_VIEW,
                                ParamsHolder(1)
                                        .also {
                                            it.addShowParams(showInfo!!)
                                            it.addChatParams(chatInfo!!)
                                            it.putString("type", "message_type", type.toString())
                                            it.putString("origin", "message_origin", origin.toString())
                                            it.addDateParams("message", createdAt, showInfo!!.timeZone)
                                            // Whole seconds since creation, truncated: a message
                                            // created 90,500 ms ago gives 90.
                                            it.putLong((Date().time - createdAt.time) / 1000, "secondsElapsed", "seconds_elapsed")
                                        }
                        )
                    }
                }
            }
        }
    }
}
