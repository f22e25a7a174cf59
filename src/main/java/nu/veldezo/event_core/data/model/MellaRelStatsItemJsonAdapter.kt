/*
 * Reads and writes MellaRelStatsItem JSON, treating sport and distance as required and start and
 * end as optional. fromJson records in a bitmask which optional keys arrived. When both did, it
 * calls the primary constructor directly. Otherwise it calls Kotlin's default-argument constructor
 * through reflection, so absent fields get the defaults declared on the class. That reflective
 * constructor is looked up once and cached.
 */
package nu.veldezo.event_core.data.model

import helpers.Util
import helpers.Util.missingProperty
import helpers.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class MellaRelStatsItemJsonAdapter(moshi: Moshi) : JsonAdapter<MellaRelStatsItem>() {
  private val options: Options = Options.of("sport", "distance", "start",
      "end")

  private val sportAdapter: JsonAdapter<Sport> = moshi.adapter(Sport::class.java, emptySet(),
      "sport")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "distance")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "start")

  @Volatile
  private var cachedConstructor: Constructor<MellaRelStatsItem>? = null

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MellaRelStatsItem").append(')') }

  public override fun fromJson(reader: JsonReader): MellaRelStatsItem? {
    var sport: Sport? = null
    var distance: Double? = null
    var start: ZonedDateTime? = null
    var end: ZonedDateTime? = null
    reader.beginObject()
    // All bits start set, and a set bit tells the default-argument constructor to use that
    // parameter's default. Bit 2 stands for start and bit 3 for end, matching their parameter
    // positions.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sport = sportAdapter.fromJson(reader) ?: throw unexpectedNull("sport", "sport", reader)
        }
        1 -> {
          distance = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("distance", "distance",
              reader)
        }
        2 -> {
          // Unlike sport and distance, a JSON null here is kept, and it still clears the bit, so
          // an explicit null counts as supplied.
          start = zonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          end = zonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both optional fields were read, so no defaults are needed.
    if (mask0 == 0x0000000c.inv()) {
      return MellaRelStatsItem(
          sport = sport ?: throw missingProperty("sport", "sport", reader),
          distance = distance ?: throw missingProperty("distance", "distance", reader),
          start = start,
          end = end
      )
    } else {
      // For example, if only start is present, mask0 is left as ~0x4, so bit 3 stays set and end
      // gets its declared default. The mask travels as the Int argument, with null in the marker
      // slot.
      val localConstructor: Constructor<MellaRelStatsItem>? = this.cachedConstructor
      val constructor: Constructor<MellaRelStatsItem>
      if (localConstructor == null) {
        constructor =
            MellaRelStatsItem::class.java.getDeclaredConstructor(Sport::class.java,
            Double::class.javaPrimitiveType, ZonedDateTime::class.java, ZonedDateTime::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = constructor
      } else {
        constructor = localConstructor
      }
      return constructor.newInstance(
          sport ?: throw missingProperty("sport", "sport", reader),
          distance ?: throw missingProperty("distance", "distance", reader),
          start,
          end,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MellaRelStatsItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sport")
    sportAdapter.toJson(writer, value_.sport)
    writer.name("distance")
    doubleAdapter.toJson(writer, value_.distance)
    writer.name("start")
    zonedDateTimeAdapter.toJson(writer, value_.start)
    writer.name("end")
    zonedDateTimeAdapter.toJson(writer, value_.end)
    writer.endObject()
  }
}
