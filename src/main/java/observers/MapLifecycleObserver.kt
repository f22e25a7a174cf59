package observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import mapstate.MapState

/** Releases the map held by [mapState] when the owner it observes is destroyed. */
class MapLifecycleObserver(private val mapState: MapState) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            mapState.map = null
            source.lifecycle.removeObserver(this)
        }
    }
}
