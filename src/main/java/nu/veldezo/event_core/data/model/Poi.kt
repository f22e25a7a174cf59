package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

import android.content.Context
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Poi(
    val name: String,
    val icon: Icon?,
    val group: String?,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val distance_on_track: Double?
) : Parcelable {

    /**
     * Returns an empty string when the distance is unknown or not positive (0 or less). Otherwise
     * it formats the distance into R.string.poi_distance_at.
     */
    fun distanceText(context: Context): String {
        return if (distance_on_track == null || distance_on_track <= 0) {
            ""
        } else {
            context.getString(R.string.poi_distance_at,
                android.support.v4.media.session.b_2.z(distance_on_track, context, true, 2, 24))
        }
    }

    /**
     * Builds a map position from the latitude and longitude in degrees, with no range check here.
     */
    fun toLatLng() = LatLng(latitude, longitude)

    // The point's identity as the race detail sheet focuses it; the payload has no id, so it
    // follows from the point's contents
    val id: Long get() = hashCode().toLong()
}
