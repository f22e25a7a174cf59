/*
 * Stand-ins for Google Maps internals (play-services-maps is not on the class path): a map view's
 * delegate that hands its map (a GoogleMapProxy, the GoogleMap stand-in) to getMapAsync callers on
 * the main thread's next turn, and MapsInitializer (initialize(context), nothing to set up here).
 */
package maps.internal.proxy

import android.content.Context
import android.os.Handler
import android.os.Looper

class MapReadyDelegate(val map: GoogleMapProxy) {
    fun getMapAsync(callback: OnMapReadyListener) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}

object MapsInitHelper {
    /** Whether initialize ran. */
    @Volatile
    var initialized = false
        private set

    @JvmStatic
    fun initialize(context: Context) {
        initialized = true
    }
}
