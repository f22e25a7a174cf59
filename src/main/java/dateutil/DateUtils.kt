package dateutil

import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Formats the date part in the device's locale with the given style, e.g. "14 Dec 2026". */
fun ZonedDateTime.format(style: FormatStyle): String =
    format(DateTimeFormatter.ofLocalizedDate(style))

/** The same instant in UTC. */
fun ZonedDateTime.toUtc(): ZonedDateTime = withZoneSameInstant(ZoneOffset.UTC)
