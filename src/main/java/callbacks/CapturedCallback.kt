package callbacks

import com.google.android.gms.maps.model.LatLng
import tracking.RouteCameraController

/**
 * A callback holding what it was created with; [kind] 7: the camera reached [coordinate] (the
 * route's centre) for [controller], whose highlight tour then starts at its first highlight.
 */
class CapturedCallback(
    private val kind: Int,
    private val controller: RouteCameraController,
    private val coordinate: LatLng,
) : () -> Unit {
    override fun invoke() {
        controller.animateToHighlight(0)
    }
}
