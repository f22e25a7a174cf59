package app.util

import java.time.Duration

/** The replay's playback time labels, in the compiled default-argument form its callers use (see util.DateFormatter.formatDuration). */
object DurationFormat {
    fun format(duration: Duration?, showTenths: Boolean, alwaysShowHours: Boolean, fallback: String?, mask: Int): String =
        util.DateFormatter.formatDuration(duration, showTenths, alwaysShowHours, fallback, mask)
}
