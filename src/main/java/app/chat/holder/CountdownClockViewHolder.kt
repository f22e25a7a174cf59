package app.chat.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.countdown.CountdownBinder
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import content.ChatItem
import content.ChatMessageContent

/**
 * The chat list's holder of a countdown clock: its row (keyed by the message's id) is handed to
 * the list's [countdownBinder], which shows what the clock counts down to and the time left, and
 * counts down each second.
 */
class CountdownClockViewHolder internal constructor(
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val countdownBinder: CountdownBinder,
) : ChatMessageViewHolder(inflater.inflate(R.layout.item_chat_countdown_clock, parent, false)) {

    override fun bindContent(position: Int, messageContent: ChatItem, isFirst: Boolean, isLast: Boolean) {
        val content = messageContent as? ChatMessageContent ?: return
        val id = content.message.id ?: return
        itemView.setTag(R.id.VIEW_TAG_UUID, id)
        countdownBinder.viewsByKey[id] = itemView
        countdownBinder.entriesByKey[id] = content
        countdownBinder.updateViews()
        countdownBinder.startTimer()
    }
}
