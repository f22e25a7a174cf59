/*
 * Reads and writes GeoJSON Polygon objects, passing each coordinate array to the injected Position
 * adapter. fromJson reads the keys in any order and collects the type and a list of rings, where
 * each ring is a list of positions. Validation runs only after the closing brace, so a missing or
 * wrong type, or no rings, raises JsonDataException. toJson writes the Polygon type tag and then
 * the nested ring arrays, and writes null as JSON null.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.Polygon
import geojson.Position
import nu.veldezo.event_core.data.model.geojson.GeometryType

class PolygonJsonAdapter(private val positionAdapter: JsonAdapter<Position>) : JsonAdapter<Polygon>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Polygon? {
        // Stays null until a 'type' key is read, so type and coordinates may appear in either
        // order.
        var type: GeometryType? = null
        val coordinates: MutableList<List<Position>> = arrayListOf()
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName gives 0 for type and 1 for coordinates; any other name returns -1 and is
            // not consumed.
            when (reader.selectName(options)) {
                0 -> {
                    try {
                        type = GeometryType.fromString(reader.nextString())
                    } catch (e: IllegalArgumentException) {
                        throw JsonDataException("'type' is not of Polygon at ${reader.path}", e)
                    }
                }

                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        val line = mutableListOf<Position>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // A position that decodes to null is dropped, so a ring can end up
                            // shorter than its JSON array.
                            positionAdapter.fromJson(reader)?.let { line.add(it) }
                        }
                        reader.endArray()

                        // Empty rings are still added, so [[]] passes the emptiness check below.
                        coordinates.add(line)
                    }
                    reader.endArray()
                }

                else -> {
                    // The name must be skipped before its value because selectName left it unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return when {
            type == null -> throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
            type != GeometryType.POLYGON -> throw JsonDataException("'type' is not of Polygon at ${reader.path}")
            coordinates.isEmpty() -> throw JsonDataException("'coordinates' must bean array of two or more line strings at ${reader.path}")
            else -> Polygon(coordinates = coordinates)
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Polygon?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()

            writer.name("type").value(GeometryType.POLYGON.convertToString())

            writer.name("coordinates")
            writer.beginArray()
            for (line in value.coordinates) {
                writer.beginArray()
                for (point in line) {
                    positionAdapter.toJson(writer, point)
                }
                writer.endArray()
            }
            writer.endArray()

            writer.endObject()
        }
    }

    companion object {
        private val options: JsonReader.Options =
            JsonReader.Options.of("type", "coordinates")
    }
}
