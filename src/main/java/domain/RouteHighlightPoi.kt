package domain

import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.data.model.Poi

/**
 * A point of interest on a race's route that the race preview tours (the camera moves to each
 * [coordinate] in turn).
 */
data class RouteHighlightPoi(
    val poi: Poi,
    val coordinate: LatLng,
)
