package app.analytics2

import app.model.Chat
import app.model.Show
import app.shared.ParamsHolder

/* The message events' show and chat parameters in receiver form (UserParamsCollector's). */

fun ParamsHolder.addShowParams(show: Show) = UserParamsCollector.addShowParams(this, show)

fun ParamsHolder.addChatParams(chat: Chat) = UserParamsCollector.addChatParams(this, chat)
