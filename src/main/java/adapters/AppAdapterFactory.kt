/*
 * Supplies Moshi with GeoJSON adapters. Each create call builds one position adapter and shares it
 * among the geometry adapters. Those are composed into collection, feature and feature-collection
 * adapters, and the one matching the requested raw type is returned wrapped null-safe.
 */
package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import geojson.Feature
import geojson.GeometryCollection
import geojson.LineString
import geojson.MultiLineString
import geojson.MultiPoint
import geojson.MultiPolygon
import geojson.Point
import geojson.Polygon
import geojson.Position
import nu.veldezo.event_core.data.moshi.FeatureCollectionJsonAdapter
import nu.veldezo.event_core.data.moshi.FeatureJsonAdapter
import nu.veldezo.event_core.data.moshi.GeometryCollectionJsonAdapter
import nu.veldezo.event_core.data.moshi.LineStringJsonAdapter
import nu.veldezo.event_core.data.moshi.MultiLineStringJsonAdapter
import nu.veldezo.event_core.data.moshi.MultiPointJsonAdapter
import nu.veldezo.event_core.data.moshi.MultiPolygonJsonAdapter
import nu.veldezo.event_core.data.moshi.PointJsonAdapter
import nu.veldezo.event_core.data.moshi.PolygonJsonAdapter
import nu.veldezo.event_core.data.moshi.PositionJsonAdapter
import route.Route
import java.lang.reflect.Type

/**
 * The app's first Moshi factory: the GeoJSON types of race routes (a route is a FeatureCollection),
 * each read and written by the adapters of nu.veldezo.event_core.data.moshi. Other types are left
 * to the factories after it.
 */
class AppAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Any qualifier annotation declines the request, so annotated uses of these types fall
        // through to later factories.
        if (annotations.isNotEmpty()) return null
        // A fresh set of adapters is built on every create call, and all the geometry adapters
        // below share this one position adapter.
        val position = PositionJsonAdapter()
        val point = PointJsonAdapter(position)
        val lineString = LineStringJsonAdapter(position)
        val polygon = PolygonJsonAdapter(position)
        val multiPoint = MultiPointJsonAdapter(position)
        val multiLineString = MultiLineStringJsonAdapter(position)
        val multiPolygon = MultiPolygonJsonAdapter(position)
        // The geometry collection is given every other geometry adapter so it can read whichever
        // geometry each member holds.
        val geometryCollection = GeometryCollectionJsonAdapter(point, lineString, polygon, multiPoint, multiLineString, multiPolygon)
        // Matching is on the raw type, so generic arguments are ignored. An unmatched type yields
        // null, and the safe call then skips nullSafe.
        return when (Types.getRawType(type)) {
            Position::class.java -> position
            Point::class.java -> point
            LineString::class.java -> lineString
            Polygon::class.java -> polygon
            MultiPoint::class.java -> multiPoint
            MultiLineString::class.java -> multiLineString
            MultiPolygon::class.java -> multiPolygon
            GeometryCollection::class.java -> geometryCollection
            Feature::class.java, Route::class.java -> {
                // The feature adapter reads its string values with Moshi's own String adapter and
                // its geometry with the shared adapters.
                val feature = FeatureJsonAdapter(
                    moshi.adapter(String::class.java), point, lineString, polygon,
                    multiPoint, multiLineString, multiPolygon, geometryCollection,
                )
                // A Route is read as a feature collection built on the same feature adapter, so
                // Route gives FeatureCollectionJsonAdapter(feature) while Feature gives the bare
                // adapter.
                if (Types.getRawType(type) == Feature::class.java) feature else FeatureCollectionJsonAdapter(feature)
            }
            else -> null
        }?.nullSafe()
    }
}
