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
    // P2: the names the tracking map's POI button reads
    val poisVisible: Boolean get() = visible
    val selectedPoi: Poi? get() = activePoi
}
