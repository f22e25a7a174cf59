package tracking

import com.google.android.gms.maps.model.LatLng
import domain.RouteHighlightPoi

/**
 * The end of one step of the highlight tour ([kind] 0): the highlight at [index] is shown (the
 * controller's highlight callback gets it and its [coordinate]) and the tour goes on to the next.
 */
class HighlightStepCallback(
    private val controller: RouteCameraController,
    private val highlight: RouteHighlightPoi,
    private val coordinate: LatLng,
    private val index: Int,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (controller.highlightCallbackOrIterationFinished as (Any?, Any?) -> Any?)(highlight, coordinate)
        controller.animateToHighlight(index + 1)
    }
}
