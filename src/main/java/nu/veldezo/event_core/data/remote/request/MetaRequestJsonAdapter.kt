/*
 * Moshi adapter for MetaRequest that maps the property eventId to the JSON key event_id in both
 * directions. Reading needs that key with a non-null whole number, skips other keys, and reports a
 * missing key once the object closes. Writing emits that one field and rejects a null request.
 */
package nu.veldezo.event_core.data.remote.request

import com.google.android.gms.internal.play_billing.v1_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class MetaRequestJsonAdapter internal constructor(
  moshi: Moshi,
) : JsonAdapter<MetaRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "eventId")

  override fun fromJson(reader: JsonReader): MetaRequest {
    var eventId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If event_id appears twice, the later value replaces the earlier one.
        0 -> eventId =
            longAdapter.fromJson(
                reader,
                ) ?: throw Util.unexpectedNull(
                "eventId",
                "event_id",
                reader,
                )

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Errors name both spellings, eventId and event_id, so a message points to the Kotlin property
    // and the JSON key.
    return MetaRequest(
        eventId = eventId ?: throw Util.missingProperty("eventId", "event_id", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: MetaRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event_id")
    longAdapter.toJson(writer, value.eventId)
    writer.endObject()
  }

  override fun toString(): String =
      v1_2.n(33, "GeneratedJsonAdapter(MetaRequest)")
}
