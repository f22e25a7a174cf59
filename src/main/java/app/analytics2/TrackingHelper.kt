/*
 * Forwards each call unchanged to ChatEventParams and adds no logic of its own.
 */
package app.analytics2

import app.model.Chat
import app.model.ChatMessage
import app.model.Show
import app.shared.ParamsHolder
import java.util.Date
import java.util.TimeZone

/** ChatEventParams under the names the chat screen calls. */
object TrackingHelper {
    fun addShow(params: ParamsHolder, show: Show) = ChatEventParams.addShowParams(params, show)

    fun addChat(params: ParamsHolder, chat: Chat) = ChatEventParams.addChatParams(params, chat)

    fun addDateProperties(params: ParamsHolder, namePrefix: String, date: Date, timeZone: TimeZone) =
        ChatEventParams.addDateParams(params, namePrefix, date, timeZone)

    /**
     * Unlike the other three, this one takes no holder and returns the one ChatEventParams builds
     * for the message.
     */
    fun messageParams(show: Show, chat: Chat, message: ChatMessage): ParamsHolder =
        ChatEventParams.buildMessageParams(show, chat, message)
}
