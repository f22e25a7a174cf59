/*
 * Converts a GeoJSON LineString object to and from a LineString model, passing each coordinate
 * pair to the injected position adapter. Decoding collects positions from "coordinates" in any key
 * order and checks "type" after the object closes. It returns null instead of failing when too few
 * positions remain. Encoding writes "type" first and then each position in list order.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.LineString
import geojson.Position
import nu.veldezo.event_core.data.model.geojson.GeometryType

class LineStringJsonAdapter(
    private val positionAdapter: JsonAdapter<Position>
) : JsonAdapter<LineString>() {
    companion object {
        private val options: JsonReader.Options = JsonReader.Options.of("type", "coordinates")
    }

    @FromJson
    override fun fromJson(reader: JsonReader): LineString? {
        // A repeated "coordinates" key appends further positions to this list.
        val coordinates = mutableListOf<Position>()
        var type: GeometryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                0 ->
                    try {
                        type = GeometryType.fromString(reader.nextString())
                    } catch (e: IllegalArgumentException) {
                        throw JsonDataException("'type' is not of LineString at ${reader.path}", e)
                    }

                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // The position adapter must consume exactly one array element per call, or
                        // hasNext and endArray lose their place; elements it returns as null are
                        // dropped.
                        val position = positionAdapter.fromJson(reader)
                        if (position != null) coordinates.add(position)
                    }
                    reader.endArray()
                }

                else -> {
                    // Unknown keys are skipped name and value, since selectName leaves an
                    // unmatched name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (type == null) throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        if (type != GeometryType.LINESTRING) throw JsonDataException("'type' is not of LineString at ${reader.path}")
        // Counted after null positions are dropped: for [[0,0],null] one position remains, so null
        // is returned. A missing "coordinates" key also gives null, not an error.
        if (coordinates.size < 2) return null

        return LineString(coordinates)
    }

    @ToJson
    override fun toJson(
        writer: JsonWriter,
        value: LineString?
    ) {
        if (value != null) {
            writer.beginObject()
            writer.name("type")
            writer.value(GeometryType.LINESTRING.convertToString())
            writer.name("coordinates")
            writer.beginArray()
            value.coordinates.forEach { positionAdapter.toJson(writer, it) }
            writer.endArray()
            writer.endObject()
        } else writer.nullValue()
    }
}
