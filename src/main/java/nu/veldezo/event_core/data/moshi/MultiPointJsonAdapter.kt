/*
 * Serializes a GeoJSON MultiPoint, a flat array of positions, with each position read or written
 * by the injected position adapter. Fields may arrive in any order. After the object closes, a
 * missing or mismatched "type" or an empty position list raises JsonDataException. Encoding always
 * writes "type" before "coordinates".
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.MultiPoint
import geojson.Position
import nu.veldezo.event_core.data.model.geojson.GeometryType

class MultiPointJsonAdapter(
    private val positionAdapter: JsonAdapter<Position>
) : JsonAdapter<MultiPoint>() {
    companion object {
        private val options: JsonReader.Options = JsonReader.Options.of("type", "coordinates")
    }

    @FromJson
    override fun fromJson(reader: JsonReader): MultiPoint? {
        // Repeated "coordinates" keys append to this list instead of replacing it.
        val coordinates = mutableListOf<Position>()
        var type: GeometryType? = null
        reader.beginObject()

        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                0 ->
                    try {
                        // Rewrapping turns an unrecognised type string into a JsonDataException
                        // with the reader path; a recognised but different type is caught by the
                        // check after endObject.
                        type = GeometryType.fromString(reader.nextString())
                    } catch (e: IllegalArgumentException) {
                        throw JsonDataException("'type' is not of MultiPoint at ${reader.path}", e)
                    }

                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Null positions are dropped, so [null] leaves the list empty and triggers
                        // the error below.
                        val position = positionAdapter.fromJson(reader)
                        if (position != null) coordinates.add(position)
                    }
                    reader.endArray()
                }

                else -> {
                    reader.skipName()
                    // The unmatched name must be skipped before its value because selectName did
                    // not consume it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (type == null) throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        if (type != GeometryType.MULIT_POINT) throw JsonDataException("'type' is not of MultiPoint at ${reader.path}")
        // Also thrown when "coordinates" is absent, since the list then stays empty.
        if (coordinates.isEmpty()) throw JsonDataException("'cooridnates' must bean array of one ore more positions ${reader.path}")

        return MultiPoint(coordinates)
    }

    @ToJson
    override fun toJson(
        writer: JsonWriter,
        value: MultiPoint?
    ) {
        if (value != null) {
            writer.beginObject()
            writer.name("type")
            writer.value(GeometryType.MULIT_POINT.convertToString())
            writer.name("coordinates")
            writer.beginArray()
            value.coordinates.forEach { positionAdapter.toJson(writer, it) }
            writer.endArray()
            writer.endObject()
        } else writer.nullValue()
    }
}
