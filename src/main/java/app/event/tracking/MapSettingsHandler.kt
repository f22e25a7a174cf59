/*
 * Applies one map setting to a route map fragment, with kind choosing the branch: 0 stores a view
 * mode, 1 stores a map type and mirrors it on the Google map, and any other kind toggles a feature
 * in trackedItems and brings traffic, wind arrows or the muted view in line. Each branch casts its
 * argument to the type it expects, so a mismatched argument throws ClassCastException, and every
 * branch ends by calling onChange.
 */
package app.event.tracking

import com.google.android.gms.maps.GoogleMap
import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.tracking.MapFeatures
import nu.veldezo.event_core.feature.tracking.MapType
import nu.veldezo.event_core.feature.tracking.MapViewMode

class MapSettingsHandler(val fragment: RouteMapFragment, val onChange: () -> Unit, private val kind: Int) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val it = p1 as MapViewMode
                val self = fragment
                val changeCallback = onChange
                with(self) {
                    mapViewMode = it
                    changeCallback()
                }
            }

            1 -> {
                val it = p1 as MapType
                val changeCallback = onChange
                with(fragment) {
                    // mapType is stored even when googleMap is null, and in that case the map
                    // itself is left unchanged.
                    mapType = it

                    // Update map type
                    googleMap?.mapType = when (it) {
                        MapType.STANDARD -> GoogleMap.MAP_TYPE_NORMAL
                        MapType.SATELLITE -> GoogleMap.MAP_TYPE_SATELLITE
                        MapType.HYBRID -> GoogleMap.MAP_TYPE_HYBRID
                    }

                    changeCallback()
                }
            }

            else -> {
                val it = p1 as MapFeatures
                val changeCallback = onChange
                with(fragment) {
                    // A present feature is removed and an absent one added, so the checks below
                    // see the new state.
                    if (trackedItems.contains(it)) {
                        trackedItems.remove(it)
                    } else {
                        trackedItems.add(it)
                    }

                    when (it) {
                        MapFeatures.TRAFFIC -> googleMap?.isTrafficEnabled =
                            trackedItems.contains(MapFeatures.TRAFFIC)

                        MapFeatures.WIND -> {
                            val windOverlay = raceTickerDelegate.value
                            val isEnabled = trackedItems.contains(MapFeatures.WIND)
                            windOverlay.windEnabled = isEnabled
                            if (isEnabled) {
                                windOverlay.spawnArrows()
                                // Arrows are cleared after 5000 plus 0 to 24999 ms, so a draw of
                                // 12000 gives 17000 ms.
                                val delayMs = 5000L + windOverlay.random.nextInt(25000).toLong()
                                val clearTask = Runnable { windOverlay.clearArrows() }
                                windOverlay.clearTask = clearTask
                                windOverlay.handler.postDelayed(clearTask, delayMs)
                            } else {
                                windOverlay.clearArrows()
                                // The pending clear is cancelled so it cannot run later, and then
                                // it is forgotten.
                                windOverlay.clearTask?.let { windOverlay.handler.removeCallbacks(it) }
                                windOverlay.clearTask = null
                            }
                        }

                        // MUTED passes the feature itself to the view when it is on and null when
                        // it is off.
                        MapFeatures.MUTED -> {
                            if (trackedItems.contains(MapFeatures.MUTED)) {
                                highlightTickerDelegate.value.setMutedView(MapFeatures.MUTED)
                            } else {
                                highlightTickerDelegate.value.setMutedView(null)
                            }
                        }
                    }

                    changeCallback()
                }
            }
        }
    }
}
