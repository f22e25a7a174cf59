package dates

import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** The current date and time in the device's zone. */
fun currentDateTime(): ZonedDateTime = DateFormatter.now()

/** The time of day as "HH:mm" in the device's zone. */
fun ZonedDateTime.formatHoursAndMinutes(): String =
    withZoneSameInstant(java.time.ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm"))

/** A way of writing a duration as text (a pace, a lap time). */
interface DurationFormat {
    fun format(duration: Duration): String
}

/** This duration as [format] writes it; [roundToSeconds] drops the part below a second first. */
fun Duration.formatDuration(format: DurationFormat, roundToSeconds: Boolean): String =
    format.format(if (roundToSeconds) Duration.ofSeconds(seconds) else this)
