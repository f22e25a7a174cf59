/*
 * Maps ISO offset date-time strings to ZonedDateTime and back, normalizing both directions to UTC,
 * so a +02:00 input becomes two hours earlier with offset Z.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME

class ZonedDateTimeAdapter {
    @FromJson
    fun fromJson(value: String?): ZonedDateTime? = value?.let {
        ZonedDateTime.parse(it, ISO_OFFSET_DATE_TIME)
            .withZoneSameInstant(ZoneOffset.UTC)
    }

    @ToJson
    fun toJson(value: ZonedDateTime?): String? =
        value?.withZoneSameInstant(ZoneOffset.UTC)?.format(ISO_OFFSET_DATE_TIME)
}
