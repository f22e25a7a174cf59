package app.converter

import java.util.Date

/** Room converter between dates and their stored epoch milliseconds; a DAO holds one (kind is the DAO's number). */
class DateConverter(@JvmField val kind: Int = 0) {
    companion object {
        @JvmStatic
        fun toDate(value: Long?): Date? = value?.let { Date(it) }

        @JvmStatic
        fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

        @JvmStatic
        fun toTimestamp(date: Date?): Long? = date?.time
    }
}
