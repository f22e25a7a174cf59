package app.time

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAccessor

/** The same moment's day at 00:00 in its own zone (the forecast's day chips are whole days). */
fun ZonedDateTime.atZoneAtStartOfDay(): ZonedDateTime = truncatedTo(ChronoUnit.DAYS)

/** [value] formatted with the [pattern] (DateTimeFormatter.ofPattern, the default locale). */
fun format(pattern: String, value: TemporalAccessor): String = DateTimeFormatter.ofPattern(pattern).format(value)
