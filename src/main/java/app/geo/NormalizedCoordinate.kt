package app.geo

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/** Coordinates on the unit sphere. */
object NormalizedCoordinate {

    /**
     * The angle in radians between two points seen from the earth's centre (haversine), so the
     * distance on a sphere is this times its radius.
     */
    @JvmStatic
    fun distance(a: LatLng, b: LatLng): Double {
        val lat1 = Math.toRadians(a.latitude)
        val lat2 = Math.toRadians(b.latitude)
        val dLat = lat2 - lat1
        val dLng = Math.toRadians(b.longitude - a.longitude)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * asin(min(1.0, sqrt(h)))
    }
}
