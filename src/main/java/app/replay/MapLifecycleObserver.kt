/*
 * Keeps a map instance tied to a fragment's view lifecycle. bind registers this observer and
 * starts asynchronous map setup in that lifecycle's scope, and destruction of the view clears the
 * map and unregisters the observer.
 */
package app.replay

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker

import kotlinx.coroutines.launch

class MapLifecycleObserver(
    val fragment: Fragment,
    val compassEnabled: Boolean,
    val onMarkerClick: Function1<Marker, Any?>,
) : LifecycleEventObserver {

    /**
     * Defaults to compass off and a marker-click handler that only returns Unit.
     */
    constructor(fragment: Fragment) : this(fragment, false, SwitchLambda(0))

    var map: GoogleMap? = null

    fun bind(
        mapFragment: SupportMapFragment,
        onMapReady: Function1<GoogleMap, Unit>,
    ) {
        // The fragment's view must exist here, because viewLifecycleOwner throws otherwise.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        viewLifecycleOwner.lifecycle.addObserver(this)
        viewLifecycleOwner.lifecycleScope
            .launch {
                // The launched coroutine's own scope is passed so that setup can cancel it once
                // the map is ready.
                setUpMapCoroutine(mapFragment, this@MapLifecycleObserver, onMapReady, this)
            }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                map = null
                source.lifecycle.removeObserver(this)
            }

            else -> {

            }
        }
    }
}
