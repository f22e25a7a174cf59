package app.display

import dates.DurationFormat
import java.time.Duration

/** A pace (time per distance unit) as "M:SS", or "H:MM:SS" from an hour on. */
class PaceFormatter : DurationFormat {
    override fun format(duration: Duration): String {
        val total = duration.seconds.coerceAtLeast(0)
        val hours = total / 3_600
        val minutes = total % 3_600 / 60
        val secs = total % 60
        return if (hours > 0) String.format("%d:%02d:%02d", hours, minutes, secs) else String.format("%d:%02d", minutes, secs)
    }
}
