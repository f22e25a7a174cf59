package model

import dates.DateFormatter
import java.time.Duration
import java.time.ZonedDateTime

/**
 * The transition between two legs of a multi-sport race: from the end of one leg ([start]) to the
 * start of the next ([end]); a transition still under way runs to now.
 */
data class MultiSportStatsTransition(val start: ZonedDateTime?, val end: ZonedDateTime?) {

    /** The transition time, "-" while the previous leg has not ended. */
    fun formattedTransitionTime(): String {
        if (start == null) return "-"
        val duration = Duration.between(start, end ?: DateFormatter.now())
        return DateFormatter.formatDuration(duration, false)
    }
}
