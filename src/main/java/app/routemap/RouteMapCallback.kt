package app.routemap

import com.google.android.gms.maps.model.Marker
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.route.RouteMapFragment

/**
 * The route map's three map callbacks in ContentRenderer's map content (kind 10), picked by
 * [kind]: 0 the map is ready ([onAction] runs), 1 the camera came to rest, 2 a marker was tapped
 * (a race's or a point's marker opens it in the route sheet).
 */
class RouteMapCallback(
    private val fragment: RouteMapFragment,
    private val onAction: () -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> onAction()
            1 -> Unit
            else -> when (val tag = (p1 as? Marker)?.tag) {
                is Race -> fragment.viewModel.openRaceTicker(tag)
                is Poi -> fragment.viewModel.selectPoi(tag)
                else -> Unit
            }
        }
    }
}
