package util

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Small list and map-icon helpers of the filter map and the tracking map.
 */
object ListUtils {
    /** A list of the one [item]. */
    @JvmStatic
    fun <T> asList(item: T): List<T> = listOf(item)

    /** The last index of [items], -1 when empty. */
    @JvmStatic
    fun lastIndex(items: List<*>): Int = items.size - 1

    /** A map icon drawn from [bitmap]. */
    @JvmStatic
    fun bitmapDescriptor(bitmap: Bitmap): BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
}
