/*
 * Forwards the x value of the marker's first target to a callback whenever the marker moves; show
 * and hide events are ignored.
 */
package app.replay

import marker.ChartMarker
import marker.LineMarkerTarget
import marker.MarkerListener

class MarkerValueListener(private val onValue: Function1<Double?, Unit>) : MarkerListener {

    override fun onMarkerShown(
        marker: ChartMarker,
        markerVisibilityChangeListener: List<LineMarkerTarget>,
    ) {
    }

    override fun onMarkerUpdated(marker: ChartMarker, markerVisibilityChangeListener: List<LineMarkerTarget>) {
        // An x of exactly 0.0 is sent as null.
        val marker = (markerVisibilityChangeListener[0] as LineMarkerTarget).x.takeIf { it != 0.0 }
        onValue.invoke(marker)
    }

    override fun onMarkerHidden(marker: ChartMarker) {
    }
}
