/*
 * Moshi adapter for SportTransitionHeader. It reads and writes a JSON object with "sport" and
 * "duration" through the Sport and Duration adapters taken from the Moshi instance. Only sport is
 * required, and duration may be null or missing.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.Duration

class SportTransitionHeaderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SportTransitionHeader>() {
  /**
   * Index 0 is "sport" and 1 is "duration", matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sport", "duration")

  private val sportAdapter: JsonAdapter<Sport> = moshi.adapter(Sport::class.java, emptySet(),
      "sport")

  private val durationAdapter: JsonAdapter<Duration?> = moshi.adapter(Duration::class.java,
      emptySet(), "duration")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter").append('(').append("SportTransitionHeader").append(')') }

  override fun fromJson(reader: JsonReader): SportTransitionHeader {
    var sport: Sport? = null
    var duration: Duration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sport = sportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sport", "sport", reader)
        // duration has no null check, so an explicit null and an absent member both end up as
        // null.
        1 -> duration = durationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown members are skipped name and value together, so extra fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // sport is checked only here, after the whole object is read. An object lacking "sport" throws
    // missingProperty, while an explicit null already threw unexpectedNull in the loop.
    return SportTransitionHeader(
        sport = sport ?: throw Util.missingProperty("sport", "sport", reader),
        duration = duration
    )
  }

  /**
   * A null header throws instead of writing JSON null. Otherwise "sport" is written before
   * "duration", and duration is written even when null.
   */
  override fun toJson(writer: JsonWriter, value_: SportTransitionHeader?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sport")
    sportAdapter.toJson(writer, value_.sport)
    writer.name("duration")
    durationAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }
}
