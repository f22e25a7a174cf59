package app.util

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The time of day in the device's locale, in the given [style] (SHORT: "14:05" / "2:05 PM"). */
fun ZonedDateTime.formatLocalized(style: FormatStyle): String =
    format(DateTimeFormatter.ofLocalizedTime(style))
