package colors

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.model.Show
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** Colours of a show's chat screens. */
object ShowColors {

    /**
     * The show's chat message background colour: its stored hex (without '#'), or the app's chat
     * message background when the show has none or it does not parse.
     */
    fun backgroundColor(context: Context, show: Show): Int {
        val hex = show.chatMessageBackgroundColor
        if (!hex.isNullOrEmpty()) {
            try {
                return Color.parseColor("#$hex")
            } catch (e: IllegalArgumentException) {
                // falls back below
            }
        }
        return ContextCompat.getColor(context, R.color.chatMessageBackground)
    }
}
