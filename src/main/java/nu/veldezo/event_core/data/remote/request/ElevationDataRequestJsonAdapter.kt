/*
 * Moshi adapter for ElevationDataRequest that maps raceId to a Long and coordinates to a
 * List<Coordinate>. Reading accepts the two keys in any order and skips unknown keys. A JSON null
 * for either field is rejected at once, and an absent field is reported only after endObject.
 * Writing emits raceId and then coordinates, and throws on a null request.
 */
package nu.veldezo.event_core.data.remote.request

import com.google.android.gms.internal.play_billing.v1_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class ElevationDataRequestJsonAdapter internal constructor(
  moshi: Moshi,
) : JsonAdapter<ElevationDataRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("raceId", "coordinates")

  /**
   * Long::class.java is the primitive long type here, so raceId must be a whole number; 1.5 cannot
   * be read as a long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "raceId")

  /**
   * newParameterizedType builds List<Coordinate>, so Moshi pairs its collection adapter with the
   * Coordinate adapter, and every element must be a complete lat/lng object.
   */
  private val coordinatesAdapter: JsonAdapter<List<Coordinate>> = moshi.adapter(
    Types.newParameterizedType(List::class.java, Coordinate::class.java),
    emptySet(),
    "coordinates")

  override fun fromJson(reader: JsonReader): ElevationDataRequest {
    var raceId: Long? = null
    var coordinates: List<Coordinate>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> raceId =
            longAdapter.fromJson(
                reader,
                ) ?: throw Util.unexpectedNull(
                "raceId",
                "raceId",
                reader,
                )

        // An empty array gives an empty list and passes; only a null or missing coordinates key
        // fails.
        1 -> coordinates =
            coordinatesAdapter.fromJson(
                reader,
                ) ?: throw Util.unexpectedNull(
                "coordinates",
                "coordinates",
                reader,
                )

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // A repeated key has already overwritten the earlier value by this point, so the last
    // occurrence wins.
    reader.endObject()
    return ElevationDataRequest(
        raceId = raceId ?: throw Util.missingProperty("raceId", "raceId", reader),
        coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates",
            reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: ElevationDataRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("raceId")
    longAdapter.toJson(writer, value.raceId)
    writer.name("coordinates")
    coordinatesAdapter.toJson(writer, value.coordinates)
    writer.endObject()
  }

  override fun toString(): String =
      v1_2.n(42, "GeneratedJsonAdapter(ElevationDataRequest)")
}
