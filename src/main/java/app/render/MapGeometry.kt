package app.render

import com.google.android.gms.maps.model.LatLng

/** Geometry of the replay map's markers. */
object MapGeometry {

    /**
     * The point [fraction] of the way from [from] to [to] (0 gives [from], 1 gives [to]), taken
     * linearly in latitude and longitude, which is close enough for the short segments of a route.
     */
    fun interpolate(from: LatLng, to: LatLng, fraction: Float): LatLng =
        LatLng(
            from.latitude + (to.latitude - from.latitude) * fraction,
            from.longitude + (to.longitude - from.longitude) * fraction,
        )
}
