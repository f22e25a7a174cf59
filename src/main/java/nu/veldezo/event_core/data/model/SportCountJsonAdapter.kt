/*
 * Moshi adapter that reads and writes SportCount as a JSON object with "key" and "count" members.
 * It delegates each value to the Sport and Int adapters fetched once from the Moshi instance at
 * construction.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SportCountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SportCount>() {
  /**
   * selectName returns the index in this list, 0 for "key" and 1 for "count", and the when in
   * fromJson depends on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "count")

  private val sportAdapter: JsonAdapter<Sport> = moshi.adapter(Sport::class.java, emptySet(),
      "key")

  private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "count")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter").append('(').append("SportCount").append(')') }

  override fun fromJson(reader: JsonReader): SportCount {
    var sport: Sport? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either member throws at once. A member missing altogether is
        // only detected after endObject, by missingProperty. If a name appears twice, the later
        // value wins.
        0 -> sport = sportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown members are consumed whole, nested objects included, so extra server fields do
          // not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SportCount(
        key = sport ?: throw Util.missingProperty("key", "key", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  /**
   * A null SportCount throws rather than writing JSON null. Otherwise both members are always
   * written, key first.
   */
  override fun toJson(writer: JsonWriter, value_: SportCount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    sportAdapter.toJson(writer, value_.key)
    writer.name("count")
    countAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
