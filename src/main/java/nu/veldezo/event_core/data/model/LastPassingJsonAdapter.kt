/*
 * Reads and writes a LastPassing as a JSON object with the keys distance_from_start, passing_time
 * and delayed_time. Each value is handed to an adapter that the Moshi instance supplies for its
 * type. These adapters are looked up once at construction and reused on every call. fromJson
 * gathers values into locals in one pass over the object and builds LastPassing only after the
 * closing brace, so required keys are checked at the end. toJson writes all three keys in a fixed
 * order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Duration
import java.time.ZonedDateTime

class LastPassingJsonAdapter(moshi: Moshi) : JsonAdapter<LastPassing>() {

    /**
     * selectName matches each key against this list and returns its position, which fromJson
     * branches on: 0 is distance, 1 is passing time, 2 is delayed time.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("distance_from_start", "passing_time", "delayed_time")

    private val distanceFromStartAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "distance_from_start")

    private val passingTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "passing_time")

    private val delayedTimeAdapter: JsonAdapter<Duration?> = moshi.adapter(Duration::class.java, emptySet(), "delayed_time")

    override fun toString(): String {
        return buildString(33) { append("GeneratedJsonAdapter(").append("LastPassing").append(')') }
    }

    override fun fromJson(reader: JsonReader): LastPassing {
        var distanceFromStart: Double? = null
        var zonedDateTime: ZonedDateTime? = null
        var duration: Duration? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options gives -1 without being consumed, so both skipName and skipValue
            // are needed. A key that repeats overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    distanceFromStart = distanceFromStartAdapter.fromJson(reader)
                    // A key that is present with an explicit null fails here at once. A key that
                    // is missing altogether is only caught after endObject.
                    if (distanceFromStart == null) {
                        throw Util.unexpectedNull("distance_from_start", "distance_from_start", reader)
                    }
                }
                1 -> {
                    zonedDateTime = passingTimeAdapter.fromJson(reader)
                    if (zonedDateTime == null) {
                        throw Util.unexpectedNull("passing_time", "passing_time", reader)
                    }
                }
                // delayed_time is optional: a null value and a missing key both leave duration
                // null.
                2 -> duration = delayedTimeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (distanceFromStart == null) {
            throw Util.missingProperty("distance_from_start", "distance_from_start", reader)
        }
        val doubleValue: Double = distanceFromStart
        if (zonedDateTime == null) {
            throw Util.missingProperty("passing_time", "passing_time", reader)
        }
        // Example: {"distance_from_start": 12.5, "passing_time": a timestamp, "lap": 3} skips lap
        // and returns LastPassing(12.5, that time, null).
        return LastPassing(doubleValue, zonedDateTime, duration)
    }

    override fun toJson(writer: JsonWriter, value: LastPassing?) {
        // A null LastPassing has no object form here, so it is rejected rather than written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("distance_from_start")
        distanceFromStartAdapter.toJson(writer, value.distanceFromStart)
        writer.name("passing_time")
        passingTimeAdapter.toJson(writer, value.passingTime)
        writer.name("delayed_time")
        delayedTimeAdapter.toJson(writer, value.delayedTime)
        writer.endObject()
    }
}
