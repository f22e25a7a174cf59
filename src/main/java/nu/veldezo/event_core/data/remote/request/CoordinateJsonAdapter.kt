/*
 * Moshi adapter for Coordinate. It reads lat and lng in any order and writes them back in that
 * fixed order. Both fields must be present and non-null; otherwise Moshi's Util helpers raise an
 * error that names the property and its JSON key. Unknown keys are skipped. Writing a null
 * Coordinate throws, so nullable uses need nullSafe().
 */
package nu.veldezo.event_core.data.remote.request

import com.google.android.gms.internal.play_billing.v1_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CoordinateJsonAdapter internal constructor(
  moshi: Moshi,
) : JsonAdapter<Coordinate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

  /**
   * One Double adapter serves both fields.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "lat")

  override fun fromJson(reader: JsonReader): Coordinate {
    // Null here means the key has not been read yet. A JSON null value is rejected at once and
    // never leaves these null.
    var lat: Double? = null
    var lng: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lat =
            doubleAdapter.fromJson(
                reader,
                ) ?: throw Util.unexpectedNull(
                "lat",
                "lat",
                reader,
                )

        1 -> lng =
            doubleAdapter.fromJson(
                reader,
                ) ?: throw Util.unexpectedNull(
                "lng",
                "lng",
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
    // Absent keys are reported only after the whole object is consumed, with lat checked first.
    return Coordinate(
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
        )
  }

  override fun toJson(writer: JsonWriter, value: Coordinate?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, value.lng)
    writer.endObject()
  }

  override fun toString(): String = v1_2.n(32, "GeneratedJsonAdapter(Coordinate)")
}
