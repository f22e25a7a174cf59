/*
 * Socket listener that sets chatOpen on the shared ChannelState when an event's chat_id equals the
 * chat id stored in preferences as the open chat.
 */
package app.chat.sync

import app.util.preferences
import com.garnoro.close.application.BackgroundService
import io.socket.emitter.Emitter
import org.json.JSONObject

class ChatOpenCallback(
    private val state: ChannelState,
    private val backgroundService: BackgroundService,
) : Emitter.Listener {
    override fun call(vararg args: Any) {

        // A missing argument, a non-JSON payload or a missing chat_id is swallowed, and chatOpen
        // is left unchanged.
        try {
            val args2 = args[0] as JSONObject
            val chatId = args2.getLong("chat_id")
            val openChatId =
                backgroundService.preferences().getLong("com.garnoro.close.OPEN_CHAT_ID", -1)
            // This only ever sets the flag to true; nothing here resets it.
            if (chatId == openChatId) {
                state.chatOpen = true
            }
        } catch (e: Exception) {
        }
    }
}
