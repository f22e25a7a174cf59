package app.dialogs

import com.google.android.gms.maps.model.LatLng

/**
 * A point on the route with its index and distance
 */
data class NearestPointInfo(val point: LatLng, val index: Int, val distance: Double)
