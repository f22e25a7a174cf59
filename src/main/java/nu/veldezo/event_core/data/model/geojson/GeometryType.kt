package nu.veldezo.event_core.data.model.geojson

/** The GeoJSON "type" member; fromString/convertToString map to and from the wire names. */
enum class GeometryType(private val value: String) {
    POINT("Point"),
    MULIT_POINT("MultiPoint"),
    LINESTRING("LineString"),
    MULTI_LINE_STRING("MultiLineString"),
    POLYGON("Polygon"),
    MULTI_POLYGON("MultiPolygon"),
    GEOMETRY_COLLECTION("GeometryCollection"),
    FEATURE("Feature"),
    FEATURE_COLLECTION("FeatureCollection");

    fun convertToString(): String = value

    companion object {
        /** Unknown names throw IllegalArgumentException. */
        @JvmStatic
        fun fromString(value: String): GeometryType =
            fromStringOrNull(value) ?: throw IllegalArgumentException("Unknown GeoJSON type: $value")

        /** Unknown names give null. */
        fun fromStringOrNull(value: String): GeometryType? = values().firstOrNull { it.value == value }
    }
}
