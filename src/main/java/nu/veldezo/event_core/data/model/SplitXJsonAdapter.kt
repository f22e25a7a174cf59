/*
 * Reads and writes a SplitX as a JSON object whose keys are the six names in options. Only
 * distance and split_name are required: JSON null for either throws while reading, and absence
 * throws when the object closes. Pace, passing, percentage and speed stay null when missing or
 * null, and the three doubles share one boxed Double adapter.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import moshiinternal.Util
import java.time.Duration

class SplitXJsonAdapter(moshi: Moshi) : JsonAdapter<SplitX>() {
  private val options: Options = Options.of(
      "distance",
      "pace",
      "passing",
      "percentage",
      "speed",
      "split_name",
  )

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(
      Long::class.javaPrimitiveType, emptySet(),
      "distance",
  )

  /**
   * Built for the boxed Double type so that it can carry null, which lets pace, percentage and
   * speed all reuse it.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "pace")

  /**
   * Relies on the given Moshi to provide an adapter for Duration.
   */
  private val durationAdapter: JsonAdapter<Duration?> = moshi.adapter(Duration::class.java,
      emptySet(), "passing")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "split_name")

  /**
   * The capacity 28 is the exact length of GeneratedJsonAdapter(SplitX): 21 for the prefix, 6 for
   * the name, 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("SplitX").append(')')
  }

  override fun fromJson(reader: JsonReader): SplitX {
    var distance: Long? = null
    var pace: Double? = null
    var passing: Duration? = null
    var percentage: Double? = null
    var speed: Double? = null
    var splitName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> distance = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("distance", "distance", reader)
        // A JSON null here simply leaves pace null; a repeated key keeps its last value.
        1 -> pace = doubleAdapter.fromJson(reader)
        2 -> passing = durationAdapter.fromJson(reader)
        3 -> percentage = doubleAdapter.fromJson(reader)
        4 -> speed = doubleAdapter.fromJson(reader)
        5 -> splitName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("split_name", "split_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SplitX(
        distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
        pace = pace,
        passing = passing,
        percentage = percentage,
        speed = speed,
        split_name = splitName ?: throw Util.missingProperty("split_name", "split_name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SplitX?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("distance")
    longAdapter.toJson(writer, value_.distance)
    writer.name("pace")
    // Null fields are passed on as null; whether the key then appears depends on the writer's null
    // setting.
    doubleAdapter.toJson(writer, value_.pace)
    writer.name("passing")
    durationAdapter.toJson(writer, value_.passing)
    writer.name("percentage")
    doubleAdapter.toJson(writer, value_.percentage)
    writer.name("speed")
    doubleAdapter.toJson(writer, value_.speed)
    writer.name("split_name")
    stringAdapter.toJson(writer, value_.split_name)
    writer.endObject()
  }
}
