/*
 * Reads a GeoJSON FeatureCollection object into a Route that holds only its Feature entries, and
 * writes a Route back as such an object. Each feature is decoded and encoded through the Feature
 * adapter given to the constructor. This adapter itself handles only the outer object and the
 * features array.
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
import geojson.Route

class FeatureCollectionJsonAdapter(private val featureAdapter: JsonAdapter<Feature>) :
    JsonAdapter<Route>() {

    companion object {
        private val options = Options.of("type", "features")
    }

    /**
     * The type check runs only after every key is read, so "type" may come before or after
     * "features". A missing type, or any type other than FeatureCollection, ends in a
     * JsonDataException.
     */
    @FromJson
    override fun fromJson(reader: JsonReader): Route {
        var geometryType: GeometryType? = null
        val collectedFeatures = mutableListOf<Feature>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    geometryType = try {
                        GeometryType.fromString(reader.nextString())
                    } catch (e: IllegalArgumentException) {
                        throw JsonDataException("'type' is not of FeatureCollection at ${reader.path}", e)
                    }
                }
                1 -> {
                    // we need to start array of features
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Each entry is first read as a plain value tree, so its type can be
                        // checked before the Feature adapter sees it.
                        val featureValue = reader.readJsonValue()
                        @Suppress("UNCHECKED_CAST")
                        featureValue as Map<String, String>
                        val type = featureValue["type"] ?: continue
                        // An unknown type string is dropped like any other non-Feature entry.
                        val geometryTypeFeature = GeometryType.fromStringOrNull(type)
                        if (geometryTypeFeature == GeometryType.FEATURE) {
                            // fromJsonValue runs the feature adapter over the map that has already
                            // been read. A null result is dropped, so the route can end up with
                            // fewer features than the array had.
                            val feature = featureAdapter.fromJsonValue(featureValue)
                            if (feature != null)
                                collectedFeatures.add(feature)
                        }
                    }
                    reader.endArray()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        if (geometryType == null) {
            throw JsonDataException("Requires field : 'type' is missing at ${reader.path}")
        }
        if (geometryType != GeometryType.FEATURE_COLLECTION) {
            throw JsonDataException("'type' is not of FeatureCollection at ${reader.path}")
        }
        reader.endObject()
        return Route(
            features = collectedFeatures,
        )
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Route?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("type")
        // The type is always written as FeatureCollection, whatever the input held.
        writer.value(GeometryType.FEATURE_COLLECTION.convertToString())
        writer.name("features")
        writer.beginArray()
        value.features.forEach {
            featureAdapter.toJson(writer, it)
        }
        writer.endArray()
        writer.endObject()
    }
}
