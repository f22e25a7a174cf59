/*
 * Maps ISO offset date-time strings to a LocalDate by first moving the instant to UTC, so 23:30 at
 * offset -02:00 yields the next UTC day; writing emits UTC midnight of the date.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class LocalDateAdapter {

    @FromJson
    fun fromJson(value: String?): LocalDate? =
        value?.let {
            ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                .withZoneSameInstant(ZoneOffset.UTC).toLocalDate()
        }

    @ToJson
    fun toJson(value: LocalDate?): String? =
        value?.atStartOfDay(ZoneOffset.UTC)?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
