/*
 * Stores a map proxy, a point list and a default size. On each reported view size, it passes them
 * with a usable width and height to fitCameraToPath.
 */
package app.dialogs

import android.view.View
import callbacks.SizeChangeCallback
import maps.internal.proxy.GoogleMapProxy

class ViewSizeListener(googleMapProxy: GoogleMapProxy, list: List<*>, width: Int, height: Int) : SizeChangeCallback<View, Int, Int, Unit> {
    val chart: GoogleMapProxy
    val points: List<*>
    val defaultWidth: Int
    val defaultHeight: Int

    init {
        chart = googleMapProxy
        points = list
        defaultWidth = width
        defaultHeight = height
    }

    // Falls back to the default size while the view has not been measured yet
    override fun invoke(view: View, width: Int, height: Int) {
        // Either side at zero or below triggers the fallback. For example, 1080 by 0 uses both
        // defaults.
        if (width <= 0 || height <= 0) {
            fitCameraToPath(chart, points, defaultWidth, defaultHeight)
        } else {
            fitCameraToPath(chart, points, width, height)
        }
    }
}
