/*
 * Reads and writes a DateRange as a JSON object with the keys start, end and isPreset, passing
 * each value to an adapter obtained from Moshi. fromJson records in a bit mask which optional keys
 * appeared. With both present it calls the primary constructor; otherwise the Kotlin defaults
 * constructor, found by reflection and cached, fills in the missing ones. toJson always writes all
 * three keys.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class DateRangeJsonAdapter(moshi: Moshi) : JsonAdapter<DateRange>() {
  /**
   * selectName returns the index of the matched name in this list, or −1 for any other name, which
   * the when in fromJson relies on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "isPreset")

  private val startAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "start")

  private val endAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "end")

  private val isPresetAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPreset")

  /**
   * Cached after the first reflective lookup; two threads racing only look it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<DateRange>? = null

  override fun fromJson(reader: JsonReader): DateRange {
    var start: ZonedDateTime? = null
    var end: ZonedDateTime? = null
    // false is a placeholder; when isPreset is absent its mask bit stays set and the constructor
    // uses the declared default instead.
    var isPreset: Boolean? = false
    // Each cleared bit marks an optional property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // start has no default: an explicit null throws unexpectedNull here, and a missing key
        // throws missingProperty below.
        0 -> start = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
            reader)
        1 -> {
          // An explicit null for end still counts as present and clears its bit.
          end = endAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          isPreset = isPresetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPreset",
              "isPreset", reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // −1 with bit 1 (value 2) and bit 2 (value 4) cleared is −7, so this holds only when both end
    // and isPreset were read. JSON with only start leaves mask0 at −1 and takes the defaults
    // constructor, giving end null and isPreset false.
    if (mask0 == -7) {
      return DateRange(
          start = start ?: throw Util.missingProperty("start", "start", reader),
          end = end,
          isPreset = isPreset as Boolean
      )
    } else {
      // Some properties are missing, so use the constructor that applies their defaults.
      val localConstructor: Constructor<DateRange> = this.constructorRef
          ?: DateRange::class.java.getDeclaredConstructor(ZonedDateTime::class.java,
              ZonedDateTime::class.java, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The defaults constructor takes the three values, then the mask, whose set bits select
      // declared defaults, then a null marker argument.
      return localConstructor.newInstance(
          start ?: throw Util.missingProperty("start", "start", reader),
          end,
          isPreset,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DateRange?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    startAdapter.toJson(writer, value_.start)
    writer.name("end")
    endAdapter.toJson(writer, value_.end)
    writer.name("isPreset")
    isPresetAdapter.toJson(writer, value_.isPreset)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("DateRange").append(')') }
}
