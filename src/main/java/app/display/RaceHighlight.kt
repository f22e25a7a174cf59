/*
 * Named race point with a subtitle, map coordinate and distance from start.
 */
package app.display

import com.google.android.gms.maps.model.LatLng

data class RaceHighlight(
    val name: String,
    val subtitle: String,
    val coordinate: LatLng,
    val distanceFromStart: Double,
)
