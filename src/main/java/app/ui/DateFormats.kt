package app.ui

import java.text.SimpleDateFormat
import java.util.Locale

/** The chat message time formats: today's time, a date and time this year, a date with year and time. */
object DateFormats {
    @JvmField val TIME_FORMAT = SimpleDateFormat("HH:mm", Locale.getDefault())
    @JvmField val DATE_TIME_FORMAT = SimpleDateFormat("d MMM HH:mm", Locale.getDefault())
    @JvmField val DATE_YEAR_TIME_FORMAT = SimpleDateFormat("d MMM yyyy HH:mm", Locale.getDefault())
}
