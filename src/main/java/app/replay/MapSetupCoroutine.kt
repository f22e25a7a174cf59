package app.replay

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine

import listeners.MapEventListener

/**
 * Waits for the map object and then for its first load before styling, so the style and settings
 * are applied to a loaded map.
 */
internal suspend fun setUpMapCoroutine(
    mapFragment: SupportMapFragment,
    mapLifecycleObserver: MapLifecycleObserver,
    onMapReady: Function1<GoogleMap, Unit>,
    coroutineScope: CoroutineScope,
) {
    // Get the map asynchronously
    val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
        mapFragment.getMapAsync {
            continuation.resume(it)
        }
    }

    // Wait until the map has loaded
    suspendCancellableCoroutine<Unit> { continuation ->
        map.setOnMapLoadedCallback {
            // suspendCancellableCoroutine reacts to cancellation, so setup stops if the scope
            // is cancelled before the map loads.
            continuation.resume(Unit)
        }
    }

    // Set the map style
    val isCompassEnabled = mapLifecycleObserver.compassEnabled

    // Applies the light style without icons from raw resources; this needs the fragment still
    // attached to a context.
    map.setMapStyle(
        MapStyleOptions.loadRawResourceStyle(
            mapLifecycleObserver.fragment.requireContext(),
            R.raw.map_style_no_icons_force_light
        )
    )

    map.uiSettings.let {
        it.setCompassEnabled(isCompassEnabled)
        it.disableMapToolbar()
        it.disableIndoorLevelPicker()
        it.disableMyLocationButton()
    }

    // Set default padding
    map.setPadding(0, 0)

    // Register the marker click listener
    map.setOnMarkerClickListener(MapEventListener(6, mapLifecycleObserver))

    // Save the map instance
    mapLifecycleObserver.map = map
    // Cancel the map setup coroutine
    coroutineScope.cancel()

    onMapReady.invoke(map)
}
