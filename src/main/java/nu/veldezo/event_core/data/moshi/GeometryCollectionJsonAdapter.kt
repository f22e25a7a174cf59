/*
 * Reads and writes a GeoJSON GeometryCollection object by handing each member geometry to one of
 * six injected per-type adapters. Decoding walks the object's keys, buffers each element of
 * "geometries" as a plain value tree, and picks the adapter from that element's own "type" member.
 * It then replays the tree through that adapter. The collection's own "type" is checked only after
 * the whole object has been read, so keys may come in any order. Encoding writes the fixed type
 * string and then lets each member's adapter write itself inside the array.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.Geometry
import geojson.GeometryCollection
import geojson.LineString
import geojson.MultiLineString
import geojson.MultiPoint
import geojson.MultiPolygon
import geojson.Point
import geojson.Polygon
import nu.veldezo.event_core.data.model.geojson.GeometryType

class GeometryCollectionJsonAdapter(
    private val pointAdapter: JsonAdapter<Point>,
    private val lineStringAdapter: JsonAdapter<LineString>,
    private val polygonAdapter: JsonAdapter<Polygon>,
    private val multiPointAdapter: JsonAdapter<MultiPoint>,
    private val multiLineStringAdapter: JsonAdapter<MultiLineString>,
    private val multiPolygonAdapter: JsonAdapter<MultiPolygon>
) : JsonAdapter<GeometryCollection>() {
    companion object {
        /**
         * selectName matches the two known keys by index (0 for "type", 1 for "geometries") and
         * returns -1 for any other key.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("type", "geometries")
    }

    @FromJson
    override fun fromJson(reader: JsonReader): GeometryCollection {
        // Members collect here in array order; a repeated "geometries" key appends to this same
        // list instead of replacing it.
        val geometries = mutableListOf<Geometry>()
        var type: GeometryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                0 ->
                    try {
                        // A repeated "type" key overwrites the earlier value. An
                        // IllegalArgumentException from fromString is rewrapped so callers see a
                        // JsonDataException with the reader path.
                        type = GeometryType.fromString(reader.nextString())
                    } catch (e: IllegalArgumentException) {
                        throw JsonDataException("'type' is not of GeometryCollection at ${reader.path}", e)
                    }

                1 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Buffering the element as a value tree lets its "type" be read wherever
                        // it sits in the element before an adapter is chosen; fromJsonValue then
                        // replays the tree through that adapter.
                        val map = reader.readJsonValue() as Map<String, String>
                        // Elements whose type is missing, unrecognised or GEOMETRY_COLLECTION are
                        // dropped without error. So are elements that the chosen adapter returns
                        // as null, such as a LineString with fewer than two positions.
                        when (map["type"]?.let { GeometryType.fromStringOrNull(it) }) {
                            GeometryType.POINT -> pointAdapter.fromJsonValue(map)?.let { geometries.add(it) }
                            GeometryType.LINESTRING -> lineStringAdapter.fromJsonValue(map)?.let { geometries.add(it) }
                            GeometryType.POLYGON -> polygonAdapter.fromJsonValue(map)?.let { geometries.add(it) }
                            GeometryType.MULIT_POINT -> multiPointAdapter.fromJsonValue(map)?.let { geometries.add(it) }
                            GeometryType.MULTI_LINE_STRING -> multiLineStringAdapter.fromJsonValue(map)?.let { geometries.add(it) }
                            GeometryType.MULTI_POLYGON -> multiPolygonAdapter.fromJsonValue(map)?.let { geometries.add(it) }
                            GeometryType.GEOMETRY_COLLECTION -> {}
                            null -> {}
                            else -> {}
                        }
                    }
                    reader.endArray()
                }

                else -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (type == null) throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        // A recognised but different type such as "Point" gets past the catch above and is
        // rejected only here, after all members have already been decoded.
        if (type != GeometryType.GEOMETRY_COLLECTION) throw JsonDataException("'type' is not of GeometryCollection at ${reader.path}")

        return GeometryCollection(geometries)
    }

    @ToJson
    override fun toJson(
        writer: JsonWriter,
        value: GeometryCollection?
    ) {
        if (value != null) {
            writer.beginObject()
            writer.name("type")
            writer.value(GeometryType.GEOMETRY_COLLECTION.convertToString())
            writer.name("geometries")
            writer.beginArray()
            value.geometries.forEach {
                val type = it.getType()
                // Dispatch goes by runtime class, and getType() feeds only the error message. Any
                // geometry outside these six classes stops serialization with a JsonDataException,
                // possibly after earlier members have already been written.
                if (it is Point) pointAdapter.toJson(writer, it)
                else if (it is LineString) lineStringAdapter.toJson(writer, it)
                else if (it is Polygon) polygonAdapter.toJson(writer, it)
                else if (it is MultiPoint) multiPointAdapter.toJson(writer, it)
                else if (it is MultiLineString) multiLineStringAdapter.toJson(writer, it)
                else if (it is MultiPolygon) multiPolygonAdapter.toJson(writer, it)
                else throw JsonDataException("GeometryCollection cannot serialize geometry of type :$type")
            }
            writer.endArray()
            writer.endObject()
        } else writer.nullValue()
    }
}
