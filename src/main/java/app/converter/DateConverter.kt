package app.converter

import java.util.Date

/** Room converter between dates and their stored epoch milliseconds. */
object DateConverter {
    @JvmStatic
    fun toDate(value: Long?): Date? = value?.let { Date(it) }

    @JvmStatic
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @JvmStatic
    fun toTimestamp(date: Date?): Long? = date?.time
}
