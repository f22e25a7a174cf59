/*
 * Moshi adapter that reads and writes LastGpsPassing as an object with the keys timeline, time and
 * speed. fromJson records in a bit mask which of the defaulted properties were present. When both
 * were read it calls the primary constructor; otherwise it looks up, by reflection, the
 * constructor that takes the mask, so missing values take their Kotlin defaults. toJson writes all
 * three keys in a fixed order.
 */
package nu.veldezo.event_core.gps_tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import nu.veldezo.event_core.data.model.TimingLoop
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class LastGpsPassingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LastGpsPassing>() {
    /**
     * selectName returns 0, 1 or 2 for these names in this order, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timeline", "time", "speed")

    private val timelineAdapter: JsonAdapter<TimingLoop> = moshi.adapter<TimingLoop>(TimingLoop::class.java, emptySet(), "timeline")

    private val timeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "time")

    private val speedAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(), "speed")

    /**
     * Volatile makes a cached constructor visible to other threads; a race only means the lookup
     * runs twice.
     */
    @Volatile
    private var constructorCache: Constructor<LastGpsPassing>? = null

    override fun fromJson(reader: JsonReader): LastGpsPassing {
        var timeline: TimingLoop? = null
        var time: ZonedDateTime? = null
        // A primitive parameter still needs a placeholder value when its default is used.
        var speed: Double? = 0.0
        // Bit 1 stands for time and bit 2 for speed; a set bit means use the default. timeline is
        // required and has no bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails with JsonDataException instead of falling back to a
                    // default.
                    timeline = this.timelineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeline", "timeline", reader)
                }
                1 -> {
                    time = this.timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                    mask = mask and -3
                }
                2 -> {
                    speed = this.speedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed", "speed", reader)
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        // -1 and -3 and -5 equals -7, so this holds exactly when both time and speed were read.
        if (mask == -7) {
            return LastGpsPassing(
                timeline = timeline ?: throw Util.missingProperty("timeline", "timeline", reader),
                time = time as ZonedDateTime,
                speed = speed!!,
            )
        } else {
            // Example: JSON with only timeline and speed leaves the mask at -5; bit 1 is still
            // set, so time falls back to DateFormatter.now().
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorCache
                ?: LastGpsPassing::class.java.getDeclaredConstructor(
                    TimingLoop::class.java,
                    ZonedDateTime::class.java,
                    Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorCache = it }
            // time may be null here; the mask tells the constructor to replace it, and the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                timeline ?: throw Util.missingProperty("timeline", "timeline", reader),
                time,
                speed,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        `value_`: LastGpsPassing?,
    ) {
        // Nullable values must go through nullSafe(), which handles null before this adapter is
        // called.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("timeline")
        this.timelineAdapter.toJson(writer, `value_`.timeline)
        writer.name("time")
        this.timeAdapter.toJson(writer, `value_`.time)
        writer.name("speed")
        this.speedAdapter.toJson(writer, `value_`.speed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LastGpsPassing)"
}
