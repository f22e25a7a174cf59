/*
 * Opens a link from a chat message and then logs the open. A link that starts with the app's
 * scheme goes to the fragment's own redirect. Any other link opens either in the app or
 * externally, depending on openInApp. The show and chat come from the chat tracker's state
 * provider. The event is logged only when both are present.
 */
package app.chat

import app.analytics2.ChatEventParams
import android.content.Context
import com.garnoro.close.ui.chat.ChatFragment
import events.EventType
import app.model.Chat
import app.model.ChatMessage
import app.model.Show
import app.shared.ParamsHolder
import prefs.PrefKeys
import web.WebLinkHandler
import java.util.Date

class DeepLinkOpener(val url: String, val scheme: String, val chatFragment: ChatFragment, val openInApp: Boolean, val context: Context, val message: ChatMessage) {
    public suspend fun open() {
        if (url.startsWith("$scheme://")) chatFragment.redirectDirectly(url) else if (openInApp) WebLinkHandler.open(context, url) else PrefKeys.openExternal(context, url)
        val chatTracker = chatFragment.chatTracker
        val sentOn = message.sentOn
        // The provider returns a show and chat pair, and either part may be null.
        val showAndChat = chatTracker.chatStateProvider() as Pair<*, *>
        val show = showAndChat.first as Show?
        val chat = showAndChat.second as Chat?
        chatTracker.tracker?.let { tracker ->
            if (show != null && chat != null) {
                // The log call runs only if the tracker is non-null and the show and chat are both
                // set.
                tracker.logEvent(EventType.URL_OPEN, ParamsHolder(1).apply {
                    ChatEventParams.addShowParams(this, show)
                    ChatEventParams.addChatParams(this, chat)
                    addStringParam("type", "message_type", message.type.toString())
                    addStringParam("origin", "message_origin", message.origin.toString())
                    ChatEventParams.addDateParams(this, "message", sentOn, show.timeZone)
                    // Elapsed time is whole seconds, truncated. A message sent 90,500 ms earlier
                    // logs 90.
                    addLongParam((Date().time - sentOn.time) / 1000, "secondsElapsed", "seconds_elapsed")
                    // The flag is recorded twice, once as a primary tag and once as a secondary
                    // boolean.
                    primary.add("openUrlInApp-$openInApp")
                    secondary.putBoolean("open_url_in_app", openInApp)
                })
            }
        }
    }
}
