/*
 * Reads and writes a GeoJSON MultiLineString, whose "coordinates" is an array of lines, each an
 * array of positions handled by the injected position adapter. Decoding builds one list per inner
 * array and checks "type" only after the whole object is read, so key order is free. It rejects an
 * empty outer array. Encoding mirrors the same two-level nesting, with one inner array per line in
 * list order.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.MultiLineString
import geojson.Position
import nu.veldezo.event_core.data.model.geojson.GeometryType

class MultiLineStringJsonAdapter(
    private val positionAdapter: JsonAdapter<Position>
) :
    JsonAdapter<MultiLineString>() {
    companion object {
        private val options: JsonReader.Options = JsonReader.Options.of("type", "coordinates")
    }

    @FromJson
    override fun fromJson(reader: JsonReader): MultiLineString? {
        // The outer list holds one entry per line; a repeated "coordinates" key appends further
        // lines here.
        val coordinates = mutableListOf<List<Position>>()
        var type: GeometryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                0 ->
                    try {
                        type = GeometryType.fromString(reader.nextString())
                    } catch (e: IllegalArgumentException) {
                        throw JsonDataException("'type' is not of MultiLineString at ${reader.path}", e)
                    }

                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // A fresh list per inner array keeps lines apart. It is added even when
                        // empty, because only the outer list's size is checked.
                        val lineArray = mutableListOf<Position>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val position = positionAdapter.fromJson(reader)
                            // Positions the adapter returns as null are left out, so a line can
                            // end up shorter than its JSON array.
                            if (position != null) lineArray.add(position)
                        }
                        reader.endArray()
                        coordinates.add(lineArray)
                    }
                    reader.endArray()
                }

                else -> {
                    // selectName does not consume unknown names, hence skipName before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (type == null) throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        if (type != GeometryType.MULTI_LINE_STRING) throw JsonDataException("'type' is not of MultiLineString at ${reader.path}")
        // Only an empty outer list fails, and that includes a missing "coordinates"; [[]] passes
        // as one empty line.
        if (coordinates.isEmpty()) throw JsonDataException("'cooridnates' must bean array of two or more line strings at ${reader.path}")

        return MultiLineString(coordinates)
    }

    @ToJson
    override fun toJson(
        writer: JsonWriter,
        value: MultiLineString?
    ) {
        if (value != null) {
            writer.beginObject()
            writer.name("type")
            writer.value(GeometryType.MULTI_LINE_STRING.convertToString())
            writer.name("coordinates")
            writer.beginArray()
            value.coordinates.forEach { lineArray ->
                writer.beginArray()
                lineArray.forEach {
                    positionAdapter.toJson(writer, it)
                }
                writer.endArray()
            }
            writer.endArray()
            writer.endObject()
        } else writer.nullValue()
    }
}
