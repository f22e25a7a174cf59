package app.display

import nu.veldezo.event_core.data.model.Poi

/**
 * Holds the POI list, its visibility and the selected POI, if any.
 */
data class PoiData(
    val visible: Boolean,
    val pois: List<Poi>,
    val activePoi: Poi?,
) {
    /** The selected POI, under the name the tracking map's callback reads. */
    val selectedPoi: Poi? get() = activePoi
    /** Whether POIs are shown, under the name the tracking map's callback reads. */
    val poisVisible: Boolean get() = visible
}
