/*
 * Stand-in: the Google Maps camera updates (com.google.android.gms.maps.CameraUpdateFactory of
 * the map stand-in) under the name and member names the code's other version calls.
 */
package camera

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

object CameraUpdates {
    @JvmStatic
    fun newCameraPosition(position: CameraPosition): CameraUpdate = CameraUpdateFactory.newCameraPosition(position)

    @JvmStatic
    fun newLatLng(position: LatLng): CameraUpdate = CameraUpdateFactory.newLatLng(position)

    @JvmStatic
    fun forPosition(position: LatLng): CameraUpdate = CameraUpdateFactory.newLatLng(position)

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)

    @JvmStatic
    fun forBounds(bounds: LatLngBounds, padding: Int): CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)

    @JvmStatic
    fun zoomTo(zoom: Float): CameraUpdate = CameraUpdateFactory.zoomTo(zoom)
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int): CameraUpdate =
        CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
}
