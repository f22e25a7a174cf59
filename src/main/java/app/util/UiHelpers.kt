package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import java.time.Duration

/** View helpers of the full-screen race replay: theme colours and playback times. */
object UiHelpers {

    /** The colour list of theme attribute [attr], or [fallback] when the theme has none. */
    fun getColorStateList(context: Context, attr: Int, fallback: ColorStateList): ColorStateList {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return fallback
        return if (value.resourceId != 0) {
            androidx.core.content.ContextCompat.getColorStateList(context, value.resourceId) ?: fallback
        } else {
            ColorStateList.valueOf(value.data)
        }
    }

    /** A playback time as "MM:SS", or "H:MM:SS" from an hour on. */
    fun formatDuration(duration: Duration): String = util.DateFormatter.formatDuration(duration)
}
