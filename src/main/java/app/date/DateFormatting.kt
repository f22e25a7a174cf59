package app.date

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The date in the device's locale at the given length (e.g. SHORT: "31/12/2024" or "12/31/24"). */
fun LocalDate.format(style: FormatStyle): String = format(DateTimeFormatter.ofLocalizedDate(style))
