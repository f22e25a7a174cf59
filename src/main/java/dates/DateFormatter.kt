package dates

import java.time.Duration
import java.time.ZonedDateTime

/**
 * Clock and duration helpers that the models use; the clock and the display formats are the
 * app's date formatter's (util.DateFormatter).
 */
object DateFormatter {
    fun now(): ZonedDateTime = util.DateFormatter.now()

    fun toEpochMillis(time: ZonedDateTime): Long = time.toInstant().toEpochMilli()

    // For tracking/CountdownTicker
    /** A remaining time that is negative lies in the past. */
    fun isPast(duration: Duration): Boolean = duration.isNegative

    /** [duration] as the app's formatter writes durations ("H:MM:SS", tenths when asked). */
    fun formatDuration(duration: Duration, showTenths: Boolean): String =
        util.DateFormatter.formatDuration(duration, showTenths)

    /** A span that is negative or longer than 1000 hours is no real race time. */
    val Duration.isOutOfRange: Boolean
        get() = isNegative || toHours() > 1000

    /**
     * "HH:MM:SS"; without [showHours] the hours are left out while there are none, and with
     * [showDays] whole days come first as "Nd ".
     */
    fun Duration.formatDuration(showHours: Boolean, showDays: Boolean): String {
        var total = seconds.coerceAtLeast(0)
        val days = if (showDays) total / 86_400 else 0
        total -= days * 86_400
        val hours = total / 3_600
        val minutes = total % 3_600 / 60
        val secs = total % 60
        val clock = if (showHours || hours > 0 || days > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format("%02d:%02d", minutes, secs)
        }
        return if (days > 0) "${days}d $clock" else clock
    }
    /** [time] written with the date [pattern] (e.g. "dd-MM-yyyy"). */
    fun format(pattern: String, time: ZonedDateTime): String =
        time.format(java.time.format.DateTimeFormatter.ofPattern(pattern))
}
