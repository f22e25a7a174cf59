/*
 * Applies one map option chosen by the user to a tracking map fragment, then calls onDone. The
 * mode fixed at construction decides how the untyped option is read. Mode 0 treats it as a view
 * mode and writes it to both the view model and its map settings. Mode 1 treats it as a map type
 * for the map. Any other mode treats it as a feature toggled in the fragment's selected filters.
 */
package tracking

import nu.veldezo.event_core.feature.tracking.MapFeatures
import nu.veldezo.event_core.feature.tracking.MapType
import nu.veldezo.event_core.feature.tracking.MapViewMode
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * Central handler for map option selection events.
 *
 * Depending on [mode] this handles:
 * - 0: map view mode
 * - 1: map type
 * - otherwise: toggling a map feature (traffic, wind, muted style)
 */
class MapOptionsHandler(
    private val fragment: TrackingMapFragment,
    private val onDone: () -> Unit,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(option: Any?) {
        when (mode) {
            0 -> {
                // The option must be a non-null MapViewMode here, otherwise the cast throws
                // ClassCastException; the same holds for the casts in the other branches.
                val viewMode = option as MapViewMode
                val viewModel = fragment.viewModel
                viewModel.viewMode.value = viewMode
                viewModel.mapSettings.setViewMode(viewMode)
                onDone()
            }

            1 -> {
                val mapType = option as MapType
                // The type is stored on the fragment even when no map exists yet, so it is kept
                // while setMapType is skipped.
                fragment.mapType = mapType

                fragment.map?.let {
                    when (mapType) {
                        MapType.STANDARD -> it.setMapType(1) // normal
                        MapType.SATELLITE -> it.setMapType(2) // satellite
                        MapType.HYBRID -> it.setMapType(4) // hybrid
                    }
                }

                onDone()
            }

            else -> {
                val filter = option as MapFeatures
                val selected = fragment.selectedFilters

                // Choosing a feature that is already selected turns it off: WIND chosen twice ends
                // up removed again.
                if (selected.contains(filter)) {
                    selected.remove(filter)
                } else {
                    selected.add(filter)
                }

                // Each feature reads its new on/off state back from the selection after the
                // toggle, so the map follows what is stored in selectedFilters.
                when (filter) {
                    MapFeatures.TRAFFIC -> {
                        fragment.map?.setTrafficEnabled(selected.contains(MapFeatures.TRAFFIC))
                    }

                    MapFeatures.WIND -> {
                        val enabled = selected.contains(MapFeatures.WIND)
                        fragment.windOverlay.setWindMode(enabled)
                    }

                    MapFeatures.MUTED -> {
                        if (selected.contains(MapFeatures.MUTED)) {
                            fragment.mapStyleHolder.setFeatures(MapFeatures.MUTED)
                        } else {
                            fragment.mapStyleHolder.setFeatures(null)
                        }
                    }
                }
                onDone()
            }
        }
    }
}
