/*
 * Stand-ins for Google Play services' deferred lifecycle helper of a MapView (dynamic
 * DeferredLifecycleHelper and its steps; play-services-maps is not on the class path), under the
 * names the explore map card uses: the helper keeps the map's lifecycle delegate once created
 * (null before) and the map callbacks waiting for it; MapInitializer is the step that creates the
 * delegate; PlayServicesPrompt shows the "Play services unavailable" text in a frame.
 */
package deferred

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import maps.internal.proxy.GoogleMapProxy
import maps.internal.proxy.MapReadyDelegate
import maps.internal.proxy.OnMapReadyListener

class DeferredLifecycleHelper(val view: FrameLayout) {
    /** The map view's delegate (a MapReadyDelegate) once a step created it; null before. */
    var lifecycleDelegate: Any? = null

    /** Map callbacks that wait for the delegate. */
    val pendingCallbacks: MutableList<OnMapReadyListener> = ArrayList()

    /** Runs [step] (which creates the delegate when there is none yet). */
    fun runStep(savedState: Bundle?, step: MapInitializer) {
        step.run()
    }
}

/** The step that creates the map view's delegate and hands it the callbacks that waited. */
class MapInitializer(private val helper: DeferredLifecycleHelper, private val savedState: Bundle?) {
    fun run() {
        if (helper.lifecycleDelegate != null) return
        val delegate = MapReadyDelegate(GoogleMapProxy())
        helper.lifecycleDelegate = delegate
        val waiting = helper.pendingCallbacks.toList()
        helper.pendingCallbacks.clear()
        waiting.forEach { delegate.getMapAsync(it) }
    }
}

object PlayServicesPrompt {
    /** Shows that Google Play services are unavailable, in [view]. */
    @JvmStatic
    fun showUnavailableMessage(view: FrameLayout) {
        view.addView(TextView(view.context).apply { text = "Google Play services are unavailable" })
    }
}
