package util

import android.graphics.Color
import android.view.View
import androidx.core.text.HtmlCompat
import app.model.ChatMessage

/** A chat message's text as shown: its simple HTML (bold, links, line breaks) turned into styled text. */
fun String.formatText(): CharSequence = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Applies the fields every kind of message shares to its detail view: the message's own
 * background colour (a hex without '#'); a missing or unreadable colour leaves the view as it is.
 */
fun applyMessage(view: View, message: ChatMessage) {
    val hex = message.backgroundColor
    if (!hex.isNullOrEmpty()) {
        try {
            view.setBackgroundColor(Color.parseColor("#$hex"))
        } catch (e: IllegalArgumentException) {
        }
    }
}
