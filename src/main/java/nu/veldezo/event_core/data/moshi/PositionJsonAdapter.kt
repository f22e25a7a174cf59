/*
 * Converts a GeoJSON position array, [lng, lat] or [lng, lat, elevation], to and from Position,
 * and rejects arrays with fewer than two numbers.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geojson.Position

class PositionJsonAdapter : JsonAdapter<Position>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Position? {
        val coordinates: MutableList<Double> = mutableListOf()
        reader.beginArray()

        while (reader.hasNext()) {
            // Every number is read, so a fourth or later value is accepted but ignored.
            coordinates.add(reader.nextDouble())
        }

        reader.endArray()

        if (coordinates.size < 2) {
            throw JsonDataException("Coordinates must have at least two values, missing values at ${reader.path}")
        }

        // Longitude comes first: [1.5, 2.5] gives lng 1.5 and lat 2.5.
        return Position(
            lng = coordinates[0],
            lat = coordinates[1],
            elevation = coordinates.getOrNull(2)
        )
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Position?) {
        if (value == null) writer.nullValue()
        else {
            writer.beginArray()
                .value(value.lng)
                .value(value.lat)

            // Elevation is written only when present, so [lng, lat] round-trips without a third
            // value.
            value.elevation?.let { writer.value(it) }

            writer.endArray()
        }
    }
}
