/*
 * Moshi adapter for StartupState.EventApp, the subtype that wraps one Event. It reads and writes
 * an object whose only member is "event", delegating the Event to Moshi's adapter for that type.
 * The polymorphic StartupState adapter reaches it for the "event_app" label.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartupState_EventAppJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StartupState.EventApp>() {
  /**
   * "event" is the only known name, so selectName returns 0 for it and -1 for everything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event")

  private val eventAdapter: JsonAdapter<Event> = moshi.adapter(Event::class.java, emptySet(),
      "event")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter").append('(').append("StartupState.EventApp").append(')') }

  override fun fromJson(reader: JsonReader): StartupState.EventApp {
    var event: Event? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here, and a repeated "event" member keeps the last value parsed.
        0 -> event = eventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Other members, such as the "type" label, are skipped name and value together.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "event" throws missingProperty here, after the whole object has been
    // consumed.
    return StartupState.EventApp(
        event = event ?: throw Util.missingProperty("event", "event", reader)
    )
  }

  /**
   * A null EventApp throws rather than writing JSON null. Otherwise only the "event" member is
   * written, through the Event adapter.
   */
  override fun toJson(writer: JsonWriter, value_: StartupState.EventApp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    eventAdapter.toJson(writer, value_.event)
    writer.endObject()
  }
}
