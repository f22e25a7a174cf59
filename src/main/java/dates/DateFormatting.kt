package dates

import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Formats dates for the API and for query arguments. */
object DateFormatting {
    /** [time] written with [pattern] (English digits and names, whatever the device locale). */
    @JvmStatic
    fun format(pattern: String, time: ZonedDateTime): String =
        DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH).format(time)

    /** The same instant in UTC. */
    @JvmStatic
    fun toUtc(time: ZonedDateTime): ZonedDateTime = time.withZoneSameInstant(ZoneOffset.UTC)
}
