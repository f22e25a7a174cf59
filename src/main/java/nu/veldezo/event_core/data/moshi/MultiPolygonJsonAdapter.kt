/*
 * Reads and writes a GeoJSON MultiPolygon, nested three levels deep: polygons, each a list of
 * rings, each a list of positions handled by the injected position adapter. Decoding runs one loop
 * per level, and each loop opens and closes its own array. It checks "type" and non-emptiness only
 * after the object closes, so keys may come in any order. Encoding walks the same three levels in
 * list order.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.MultiPolygon
import geojson.Position
import nu.veldezo.event_core.data.model.geojson.GeometryType

class MultiPolygonJsonAdapter(
    private val positionAdapter: JsonAdapter<Position>
) :
    JsonAdapter<MultiPolygon>() {
    companion object {
        private val options: JsonReader.Options = JsonReader.Options.of("type", "coordinates")
    }

    @FromJson
    override fun fromJson(reader: JsonReader): MultiPolygon? {
        // Indexed as polygon, then ring, then position; a repeated "coordinates" key appends more
        // polygons.
        val coordinates = mutableListOf<List<List<Position>>>()
        var type: GeometryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                0 ->
                    try {
                        type = GeometryType.fromString(reader.nextString())
                    } catch (e: IllegalArgumentException) {
                        throw JsonDataException("'type' is not of MultiPolygon at ${reader.path}", e)
                    }

                1 -> { // outer array
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Each polygon and each ring gets its own list so that neighbours stay
                        // separate. Empty rings and empty polygons are kept, since no inner level
                        // is checked for size.
                        val poly = mutableListOf<List<Position>>()
                        reader.beginArray()
                        while (reader.hasNext()) { // polygon array
                            val ring = mutableListOf<Position>()
                            reader.beginArray()
                            while (reader.hasNext()) { // ring array
                                // The position adapter must consume exactly one element per call
                                // for the ring loop's hasNext to stay aligned; null results are
                                // left out.
                                val position = positionAdapter.fromJson(reader)
                                if (position != null) ring.add(position)
                            }
                            reader.endArray()
                            poly.add(ring)
                        }
                        reader.endArray()
                        coordinates.add(poly)
                    }
                    reader.endArray()
                }

                else -> {
                    reader.skipName()
                    // The name goes first with skipName because selectName leaves an unmatched
                    // name unread; the value is skipped after it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (type == null) throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        if (type != GeometryType.MULTI_POLYGON) throw JsonDataException("'type' is not of MultiPolygon at ${reader.path}")
        // Only the outer level is checked: [[]] yields one polygon with no rings and passes, while
        // [] or a missing "coordinates" fails.
        if (coordinates.isEmpty()) throw JsonDataException("'cooridnates' must bean array of two or more line strings at ${reader.path}")

        return MultiPolygon(coordinates)
    }

    @ToJson
    override fun toJson(
        writer: JsonWriter,
        value: MultiPolygon?
    ) {
        if (value != null) {
            writer.beginObject()
            writer.name("type")
            writer.value(GeometryType.MULTI_POLYGON.convertToString())
            writer.name("coordinates")
            writer.beginArray()
            // Each begin/end pair matches one decoding level, so the output has the same shape
            // that fromJson reads.
            value.coordinates.forEach { poly ->
                writer.beginArray()
                poly.forEach { ring ->
                    writer.beginArray()
                    ring.forEach {
                        positionAdapter.toJson(writer, it)
                    }
                    writer.endArray()
                }
                writer.endArray()
            }
            writer.endArray()
            writer.endObject()
        } else writer.nullValue()
    }
}
