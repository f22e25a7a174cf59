/*
 * Reads and writes a GeoJSON Point, whose "coordinates" member is a single position read and
 * written by the injected position adapter. Members may arrive in any order. After the object
 * closes, a missing "type", a different type or missing coordinates each raise JsonDataException,
 * so any Point returned is non-null.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.Point
import geojson.Position
import nu.veldezo.event_core.data.model.geojson.GeometryType

class PointJsonAdapter(
    private val positionAdapter: JsonAdapter<Position>
) : JsonAdapter<Point>() {
    companion object {
        private val options: JsonReader.Options = JsonReader.Options.of("type", "coordinates")
    }

    @FromJson
    override fun fromJson(reader: JsonReader): Point? {
        var coordinates: Position? = null
        var type: GeometryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                0 ->
                    try {
                        type = GeometryType.fromString(reader.nextString())
                    } catch (e: IllegalArgumentException) {
                        throw JsonDataException("'type' is not of Point at ${reader.path}", e)
                    }

                1 -> {
                    // The position adapter reads the whole coordinates value itself. A repeated
                    // key keeps only the last value, and a null result counts as missing.
                    coordinates = positionAdapter.fromJson(reader)
                }

                else -> {
                    reader.skipName()
                    // Unmatched names are not consumed by selectName, so the name is skipped
                    // before its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (type == null) throw JsonDataException("Requires field : type is missing at ${reader.path}")
        if (type != GeometryType.POINT) throw JsonDataException("type is not of Point at ${reader.path}")
        // Checked last, so an object with a wrong type reports the type error even when
        // coordinates are also absent.
        if (coordinates == null) throw JsonDataException("Requires field : coordinates is missing at ${reader.path}")

        return Point(coordinates)
    }

    @ToJson
    override fun toJson(
        writer: JsonWriter,
        value: Point?
    ) {
        if (value != null) {
            writer.beginObject()
            // name() returns the writer, so the type value can be chained onto it.
            writer.name("type").value(GeometryType.POINT.convertToString())
            writer.name("coordinates")
            positionAdapter.toJson(writer, value.coordinates)
            writer.endObject()
        } else writer.nullValue()
    }
}
