// Short name under which the event detail map makes a marker image from a bitmap: Google Maps'
// BitmapDescriptorFactory.fromBitmap (here the Maps stand-in in com.google.android.gms.maps).
package markers

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object ListUtils {
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap): BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
}
