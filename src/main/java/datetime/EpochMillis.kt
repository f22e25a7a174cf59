package datetime

import java.time.ZonedDateTime

/** The instant of this date-time in milliseconds since the epoch (1970-01-01T00:00Z). */
fun ZonedDateTime.toEpochMillis(): Long = toInstant().toEpochMilli()
