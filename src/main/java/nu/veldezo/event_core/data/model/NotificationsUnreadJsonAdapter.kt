/*
 * Converts the NotificationsUnread object to and from JSON of the form {"count": n}. It uses one
 * Int adapter taken from the given Moshi, and skips any other keys.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public final class NotificationsUnreadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationsUnread>() {
  private val options: Options = Options.of("count")

  /**
   * Uses the primitive Int adapter, which fails on a number that is not a whole value within Int
   * range.
   */
  private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "count")

  public override fun toString(): String = "GeneratedJsonAdapter(NotificationsUnread)"

  public override fun fromJson(reader: JsonReader): NotificationsUnread {
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"count":3} gives count 3, {"count":null} throws here, and {} passes the loop
        // but throws through missingProperty.
        0 -> count = countAdapter.fromJson(reader) ?: throw unexpectedNull("count", "count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationsUnread(
        count = count ?: throw missingProperty("count", "count", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: NotificationsUnread?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    countAdapter.toJson(writer, value.count)
    writer.endObject()
  }
}
