/*
 * Round-trips a DateRange through DateRangeJsonAdapter, built on a Moshi that carries
 * ZonedDateTimeAdapter for its times. The tests pin the written field order and ISO form and show
 * that unknown fields are skipped. They also show that a missing end or isPreset becomes null or
 * false, while a missing start throws JsonDataException.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter

import android.app.Application
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.time.ZoneOffset
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The events filter keeps its date range as JSON (job 15): reading and writing it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateRangeJsonAdapterTest {

    /**
     * The adapter reads and writes start and end through the Moshi passed in, so
     * ZonedDateTimeAdapter must be added to it.
     */
    private val adapter = DateRangeJsonAdapter(Moshi.Builder().add(ZonedDateTimeAdapter()).build())

    @Test
    fun writesAndReadsBackAFullRange() {
        val range = DateRange(
            start = ZonedDateTime.of(2026, 5, 1, 0, 0, 0, 0, ZoneOffset.UTC),
            end = ZonedDateTime.of(2026, 5, 31, 0, 0, 0, 0, ZoneOffset.UTC),
            isPreset = true,
        )
        val json = adapter.toJson(range)
        assertEquals(
            "{\"start\":\"2026-05-01T00:00:00Z\",\"end\":\"2026-05-31T00:00:00Z\",\"isPreset\":true}",
            json,
        )
        // The read range equals the written one only if zone and preset flag survive the trip;
        // both times here are UTC.
        assertEquals(range, adapter.fromJson(json))
    }

    @Test
    fun missingOptionalFieldsTakeTheirDefaults() {
        // The start carries a +02:00 offset, and the unknown "other" field must be skipped without
        // failing.
        val range = adapter.fromJson("{\"start\":\"2026-05-01T02:00:00+02:00\",\"other\":1}")!!
        // ZonedDateTime equality also compares the zone, so this shows the time is read back in
        // UTC: 02:00 at +02:00 becomes 00:00Z.
        assertEquals(ZonedDateTime.of(2026, 5, 1, 0, 0, 0, 0, ZoneOffset.UTC), range.start)
        assertEquals(null, range.end)
        assertEquals(false, range.isPreset)
    }

    @Test
    fun aMissingStartIsRejected() {
        // start is the one required field: without it fromJson throws instead of returning a range
        // with a null start.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("{\"isPreset\":false}") }
    }
}
