package route

import geojson.Feature
import geojson.LineString
import geojson.Position

/**
 * A race route: the GeoJSON FeatureCollection that comes with a race (read by
 * FeatureCollectionJsonAdapter). Its features are the route's segments.
 */
data class Route(
    @JvmField val features: List<Feature> = emptyList(),
) {
    /** The segments in the form the route drawing code reads them. */
    @JvmField val segments: List<RouteSegment> = features.map { RouteSegment(it.geometry?.let(::toGeometry)) }

    /**
     * The point of the route's line geometries nearest to the given coordinate, or null when the
     * route has no points.
     */
    fun findClosestRoute(latitude: Double, longitude: Double): Position? =
        features.asSequence()
            .mapNotNull { it.geometry as? LineString }
            .flatMap { it.coordinates.asSequence() }
            .minByOrNull { (it.lat - latitude) * (it.lat - latitude) + (it.lng - longitude) * (it.lng - longitude) }

    private fun toGeometry(geometry: geojson.Geometry): RouteGeometry? = when (geometry) {
        is LineString -> LineGeometry(geometry.coordinates.map { RoutePoint(it.lat, it.lng) })
        else -> null
    }
}

/** One segment of a route. */
class RouteSegment(@JvmField val geometry: RouteGeometry?)

/** A segment's geometry. */
sealed class RouteGeometry

/** A line through the given points. */
class LineGeometry(@JvmField val points: List<RoutePoint>) : RouteGeometry()

/** A point of a route. */
class RoutePoint(@JvmField val latitude: Double, @JvmField val longitude: Double)
