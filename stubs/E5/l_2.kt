// Stand-in name: a short-named (minified) grab-bag; the members the map screens call are Google
// Maps' CameraUpdateFactory (play-services-maps is not on the class path; hands on to the
// CameraUpdateFactory stand-in): r = newCameraPosition, t = newLatLngBounds with padding.
package E5

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds

class l_2 {
    companion object {
        @JvmStatic
        fun r(position: CameraPosition): CameraUpdate = CameraUpdateFactory.newCameraPosition(position)

        @JvmStatic
        fun t(bounds: LatLngBounds, padding: Int): CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)
    }
}
