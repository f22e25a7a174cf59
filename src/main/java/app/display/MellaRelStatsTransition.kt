package app.display

import format.DateFormatter
import java.time.Duration
import java.time.ZonedDateTime

data class MellaRelStatsTransition(
    val start: ZonedDateTime?,
    val end: ZonedDateTime?,
) {

    /**
     * Time from [start] to [end] (or to now while [end] is unset); "-" when unknown or zero.
     */
    fun formatDuration(): String {
        // Without a start the result is always "-".
        if(start != null) {
            val now = DateFormatter.now()
            // An unset end measures up to now, so the value keeps growing while in progress.
            val duration = Duration.between(start, end ?: now)
            // Equal start and end give "-" rather than a zero time.
            if (duration != Duration.ZERO) {
                return DateFormatter.formatElapsed(duration, false)
            }
        }
        return "-"
    }
}
