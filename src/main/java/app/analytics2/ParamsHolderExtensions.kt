package app.analytics2

import app.model.Chat
import app.model.Show
import app.shared.ParamsHolder
import java.util.Date
import java.util.TimeZone

/** ChatEventParams' show, chat and date parameters in the receiver form the image viewer's tracking job calls. */
fun ParamsHolder.addShowParams(show: Show) = ChatEventParams.addShowParams(this, show)

fun ParamsHolder.addChatParams(chat: Chat) = ChatEventParams.addChatParams(this, chat)

fun ParamsHolder.addDateParams(namePrefix: String, date: Date, timeZone: TimeZone) =
    ChatEventParams.addDateParams(this, namePrefix, date, timeZone)
