/*
 * Reads and writes one GeoJSON Feature: an optional id, a type that must be Feature, a geometry
 * and a properties map. When reading, the geometry object is read as a value tree, and its own
 * type string picks which of the seven geometry adapters given to the constructor decodes it. When
 * writing, the Kotlin class of the geometry picks the adapter instead.
 * FeatureCollectionJsonAdapter calls an adapter of this type for each Feature entry in a features
 * array.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.JsonDataException

import nu.veldezo.event_core.data.model.geojson.GeometryType

import geojson.Feature
import geojson.Geometry
import geojson.GeometryCollection
import geojson.LineString
import geojson.MultiLineString
import geojson.MultiPoint
import geojson.MultiPolygon
import geojson.Point
import geojson.Polygon

class FeatureJsonAdapter(
    private val stringAdapter: JsonAdapter<String>,
    private val pointAdapter: JsonAdapter<Point>,
    private val lineStringAdapter: JsonAdapter<LineString>,
    private val polygonAdapter: JsonAdapter<Polygon>,
    private val multiPointAdapter: JsonAdapter<MultiPoint>,
    private val multiLineStringAdapter: JsonAdapter<MultiLineString>,
    private val multiPolygonAdapter: JsonAdapter<MultiPolygon>,
    private val geometryCollectionAdapter: JsonAdapter<GeometryCollection>
) : JsonAdapter<Feature>() {

    companion object {
        private val options = Options.of("id", "type", "geometry", "properties")
    }

    @FromJson
    override fun fromJson(reader: JsonReader): Feature {
        var geometryType: GeometryType? = null
        var id: String? = null
        var geometry: Geometry? = null
        // Stays empty when the properties key is absent or holds JSON null.
        var properties: Map<String, String> = emptyMap()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = reader.nextString()
                1 -> {
                    // As in the collection adapter, the type is checked only after the loop, so
                    // the keys may arrive in any order.
                    geometryType = try {
                        GeometryType.fromString(reader.nextString())
                    } catch (e: IllegalArgumentException) {
                        throw JsonDataException("'type' is not of Feature at ${reader.path}", e)
                    }
                }
                2 -> {
                    // Inside this when, continue leaves geometry as it was and moves on to the
                    // next key. A null geometry, one without a type, or one whose adapter yields
                    // null therefore leaves the feature without a geometry rather than failing.
                    val value = reader.readJsonValue() ?: continue
                    @Suppress("UNCHECKED_CAST")
                    val geometryValue = value as Map<String, String>
                    val type = geometryValue["type"] ?: continue
                    val typeGeometry = GeometryType.fromString(type)
                    geometry = when (typeGeometry) {
                        GeometryType.POINT -> pointAdapter.fromJsonValue(geometryValue) ?: continue
                        GeometryType.MULIT_POINT -> multiPointAdapter.fromJsonValue(geometryValue) ?: continue
                        GeometryType.LINESTRING -> lineStringAdapter.fromJsonValue(geometryValue) ?: continue
                        GeometryType.MULTI_LINE_STRING -> multiLineStringAdapter.fromJsonValue(geometryValue) ?: continue
                        GeometryType.POLYGON -> polygonAdapter.fromJsonValue(geometryValue) ?: continue
                        GeometryType.MULTI_POLYGON -> multiPolygonAdapter.fromJsonValue(geometryValue) ?: continue
                        GeometryType.GEOMETRY_COLLECTION -> geometryCollectionAdapter.fromJsonValue(geometryValue) ?: continue
                        // A geometry whose type names a Feature or a FeatureCollection is passed
                        // over in the same way.
                        GeometryType.FEATURE, GeometryType.FEATURE_COLLECTION -> continue
                    }
                }
                3 -> {
                    @Suppress("UNCHECKED_CAST")
                    properties = (reader.readJsonValue() as Map<String, String>?) ?: emptyMap()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Because these checks come after endObject, the whole object is consumed before either
        // error is thrown.
        if (geometryType == null) {
            throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        }
        if (geometryType != GeometryType.FEATURE) {
            throw JsonDataException("'type' is not of Feature at ${reader.path}")
        }
        return Feature(
            id = id,
            geometry = geometry,
            properties = properties
        )
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Feature?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // The id key is left out entirely when the feature has no id.
        value.id?.let { writer.name("id").value(it) }
        writer.name("type")
        writer.value(GeometryType.FEATURE.convertToString())

        writer.name("geometry")
        val geometry = value.geometry
        if (geometry == null) {
            // Turning on serializeNulls makes the null geometry actually appear in the output; the
            // previous setting is restored afterwards.
            val serializeNulls = writer.serializeNulls
            writer.serializeNulls = true
            writer.nullValue()
            writer.serializeNulls = serializeNulls
        } else {
            // The type is read only to name it in the error message below.
            val type = geometry.type
            // Subtype checks pick the adapter. A Geometry that is none of these seven classes
            // fails with a JsonDataException.
            when (geometry) {
                is Point -> pointAdapter.toJson(writer, geometry)
                is LineString -> lineStringAdapter.toJson(writer, geometry)
                is Polygon -> polygonAdapter.toJson(writer, geometry)
                is MultiPoint -> multiPointAdapter.toJson(writer, geometry)
                is MultiLineString -> multiLineStringAdapter.toJson(writer, geometry)
                is MultiPolygon -> multiPolygonAdapter.toJson(writer, geometry)
                is GeometryCollection -> geometryCollectionAdapter.toJson(writer, geometry)
                else -> throw JsonDataException("GeometryCollection cannot serialize geometry of type :$type")
            }
        }

        writer.name("properties")
        writer.beginObject()
        // Each property value is written as its JSON value, so the key order of the map
        // is kept. The map is read as Map<String, Any?>: the values read back are numbers and
        // booleans too, which a String-typed entry would cast.
        val values: Map<String, Any?> = value.properties
        values.forEach { (key, properties) ->
            writer.name(key)
            writer.jsonValue(properties)
        }
        writer.endObject()
        // The first endObject closes properties; the second closes the feature itself.
        writer.endObject()
    }
}
