/*
 * Models GeoJSON positions, geometries and features as immutable data classes. Each geometry
 * reports its GeoJSON type through getType from the Java base class. Coordinates nest one list
 * level deeper at each step from single to multi and from line to polygon.
 */
package geojson

import nu.veldezo.event_core.data.model.geojson.GeometryType

/** A GeoJSON position: longitude first, then latitude and an optional elevation. */
data class Position(
    @JvmField val lng: Double,
    @JvmField val lat: Double,
    @JvmField val elevation: Double? = null,
) {
    /**
     * These are only aliases: latitude reads lat and longitude reads lng, so map-style names give
     * the same stored values.
     */
    val latitude: Double get() = lat
    val longitude: Double get() = lng
}


data class Point(@JvmField val coordinates: Position) : Geometry() {
    override fun getType(): GeometryType = GeometryType.POINT
}

data class MultiPoint(@JvmField val coordinates: List<Position>) : Geometry() {
    override fun getType(): GeometryType = GeometryType.MULIT_POINT
}

data class LineString(@JvmField val coordinates: List<Position>) : Geometry() {
    override fun getType(): GeometryType = GeometryType.LINESTRING
}

data class MultiLineString(@JvmField val coordinates: List<List<Position>>) : Geometry() {
    override fun getType(): GeometryType = GeometryType.MULTI_LINE_STRING
}

data class Polygon(@JvmField val coordinates: List<List<Position>>) : Geometry() {
    override fun getType(): GeometryType = GeometryType.POLYGON
}

/**
 * A multi-polygon nests three lists: its polygons, then each polygon's rings, then each ring's
 * positions.
 */
data class MultiPolygon(@JvmField val coordinates: List<List<List<Position>>>) : Geometry() {
    override fun getType(): GeometryType = GeometryType.MULTI_POLYGON
}

data class GeometryCollection(@JvmField val geometries: List<Geometry>) : Geometry() {
    override fun getType(): GeometryType = GeometryType.GEOMETRY_COLLECTION
}

/** A GeoJSON feature: a geometry with string properties. */
data class Feature(
    @JvmField val id: String? = null,
    @JvmField val geometry: Geometry? = null,
    @JvmField val properties: Map<String, String> = emptyMap(),
)

/** A race route: the GeoJSON FeatureCollection the API sends with a race. */
typealias Route = route.Route
