/*
 * Reads and writes a Split as a JSON object with keys split_name, pace, percentage and passing,
 * using one delegate adapter per field type taken from the given Moshi. Reading collects each
 * field into a nullable local, skips unknown keys, and builds the Split only after the object
 * closes, so all four keys are required and none may be JSON null. Writing emits the same four
 * keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import moshiinternal.Util
import java.time.Duration

class SplitJsonAdapter(moshi: Moshi) : JsonAdapter<Split>() {

    /**
     * The index of each name here is the branch number selectName returns in fromJson, so both
     * must change together.
     */
    private val options: Options = Options.of("split_name", "pace", "percentage", "passing")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "split_name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "pace")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "percentage")

    private val durationAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java, emptySet(), "passing")

    override fun toString(): String = "GeneratedJsonAdapter(Split)"

    override fun fromJson(reader: JsonReader): Split {
        var splitName: String? = null
        var pace: Long? = null
        var percentage: Double? = null
        var passing: Duration? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value; -1 means a name not in options, which
            // is skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails at once; an absent key is caught later, when the
                    // Split is built.
                    splitName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("split_name", "split_name", reader)
                }
                1 -> {
                    pace = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pace", "pace", reader)
                }
                2 -> {
                    percentage = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentage", "percentage", reader)
                }
                3 -> {
                    passing = durationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passing", "passing", reader)
                }
            }
        }
        reader.endObject()

        return Split(
            splitName ?: throw Util.missingProperty("split_name", "split_name", reader),
            pace ?: throw Util.missingProperty("pace", "pace", reader),
            percentage ?: throw Util.missingProperty("percentage", "percentage", reader),
            passing ?: throw Util.missingProperty("passing", "passing", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Split?) {
        // A null Split is rejected rather than written as JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("split_name")
        stringAdapter.toJson(writer, value.split_name)

        writer.name("pace")
        longAdapter.toJson(writer, value.pace)

        writer.name("percentage")
        doubleAdapter.toJson(writer, value.percentage)

        writer.name("passing")
        durationAdapter.toJson(writer, value.passing)

        writer.endObject()
    }
}
