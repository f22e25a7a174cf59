/*
 * Suspending callback that loads a chat by id, then that chat's show, and logs one analytics event
 * for a notification opened on it. If either lookup returns null, nothing is logged. The event
 * parameters carry the show and chat fields, and only the event type depends on the source.
 */
package app.chat2

import app.analytics2.AnalyticsTracker
import app.analytics2.ChatEventParams
import app.analytics2.EventParams
import app.event.EventType
import app.notification.NotificationSource
import kotlinx.coroutines.CoroutineScope

// Logs the opening of a notification for a chat, as an in-app or a push notification event.
class ChatNotificationOpenTracker(
    private val viewModel: ChatViewModel,
    private val chatId: Long,
    private val source: NotificationSource,
    private val tracker: AnalyticsTracker
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val chatService = viewModel.chatService
        val chat = chatService.chatDao.getChat(this.chatId)
        if (chat != null) {
            val showService = viewModel.showService
            val show = showService.showDao.getShow(chat.showId)
            if (show != null) {
                val source: NotificationSource = this.source
                // Only IN_APP selects the in-app event; any other source value logs
                // PUSH_NOTIFICATION_OPEN.
                if (source === NotificationSource.IN_APP) {
                    val params = EventParams().params
                    ChatEventParams.addShowParams(params, show)
                    ChatEventParams.addChatParams(params, chat)
                    tracker.logEvent(EventType.IN_APP_NOTIFICATION_OPEN, params)
                } else {
                    val params = EventParams().params
                    ChatEventParams.addShowParams(params, show)
                    ChatEventParams.addChatParams(params, chat)
                    tracker.logEvent(EventType.PUSH_NOTIFICATION_OPEN, params)
                }
            }
        }
    }
}
