/*
 * Reacts to values delivered to the timetable fragment, with caseIndex choosing how p1 is read. It
 * may be a label to wire up, the view binding to clear, a visibility flag, route data to draw, the
 * race load state to frame on the map, or the race list for the adapter. Every branch works on
 * fields the fragment holds, such as googleMap, binding, viewModel, routeCameraController and
 * raceAdapter.
 */
package app.dispatch3

import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import content.HighlightPoint
import content.LoadState
import content.Loaded
import databinding.FragmentTimetableBinding
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import routes.RouteRenderer

class TimetableObserver(
    @JvmField val fragment: TimetableFragment,
    @JvmField val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Only the load-state branch assigns bounds, and it stays null when the race has no path.
        var bounds: LatLngBounds? = null
        when (caseIndex) {
            0 -> {
                val view: View = p1 as TextView
                // The label gets the show-map listener, so tapping it tracks the map event and
                // then navigates.
                view.setOnClickListener(TimetableClickListener(fragment, 1))
            }
            1 -> {
                val binding = p1 as FragmentTimetableBinding
                // The map reference and the list adapter are dropped together.
                fragment.googleMap = null
                binding.recyclerView.setAdapter(null)
            }
            2 -> {
                val visible = p1 as Boolean
                // Only a false value acts, and true leaves the selected highlight as it is.
                if (!visible) {
                    fragment.viewModel.selectedHighlight.i(null)
                }
            }
            3 -> {
                val pair = p1 as Pair<*, *>
                val routes = pair.first as List<*>
                val points = pair.second as List<*>?
                if (!routes.isEmpty()) {
                    val context = fragment.requireContext()
                    RouteRenderer.render(
                        context,
                        fragment.googleMap,
                        points,
                        routes,
                        fragment.binding.routeView,
                        TimetableMapCallback(fragment, 1),
                        976
                    )
                }
                fragment.binding.loadingView.setVisibility(View.GONE)
                fragment.binding.routeView.setVisibility(if (!routes.isEmpty()) View.VISIBLE else View.GONE)
            }
            4 -> {
                val state = p1 as LoadState?
                if (state is Loaded) {
                    val raceWithHighlights = state.data
                    val race: Race = raceWithHighlights.race
                    val highlights = raceWithHighlights.highlights
                    val path = race.path
                    // An empty path skips the builder, because LatLngBounds.Builder.build throws
                    // when no point was included. A one-point path yields bounds whose center is
                    // that point.
                    if (!path.isEmpty()) {
                        val builder = LatLngBounds.Builder()
                        for (point in path as List<LatLng>) {
                            builder.include(point)
                        }
                        bounds = builder.build()
                    }
                    // Center on the route, or on the first highlight when there is no route.
                    val center = if (bounds != null) bounds.center else (highlights.firstOrNull() as HighlightPoint?)?.position ?: return
                    // When there is neither a path nor a highlight, the method has already
                    // returned. A null controller makes this update do nothing.
                    val controller = fragment.routeCameraController
                    if (controller != null) {
                        controller.showRoute(highlights, center, path)
                    }
                }
            }
            else -> {
                // A null list is replaced by an empty one, so the adapter always receives a list.
                val races = p1 as List<*>?
                val items = races ?: emptyList<Any?>()
                val adapter = fragment.raceAdapter
                adapter.q(items)
            }
        }
    }
}
