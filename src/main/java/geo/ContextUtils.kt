package geo

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/** Location helpers of the own race's start (RefreshRankingJob's distance to the start loop). */
object ContextUtils {

    /** [latLng] as a location, to take a device position's distance to it. */
    @JvmStatic
    fun toLocation(latLng: LatLng): Location = Location("").apply {
        latitude = latLng.latitude
        longitude = latLng.longitude
    }
}
