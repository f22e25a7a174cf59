/*
 * Updates the event detail sheet from observed data: each call casts its argument to the type its
 * mode expects, changes views through the fragment's binding, adapters or map, and returns Unit.
 * Modes 0 to 2 only show or hide views and hand over lists, while mode 3 adds markers and moves
 * the camera. The teardown mode clears the fragment's map, so any later map work in mode 3 is
 * skipped through the null-safe calls.
 */
package app.eventdetail.listeners

import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.c_2
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import app.databinding.EventDetailBinding2
import app.dialogs.RouteMapUtils
import camera.CameraUpdates
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.j_2
import com.google.android.gms.maps.model.l_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import markers.ListUtils
import nu.veldezo.event_core.components.SportChip
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

// Observers of the event detail sheet: mode 0 shows the sport chips, 1 fills the row list,
// 2 the race list, 3 places the race markers on the map and fits the camera to them;
// other modes release the lists and the map when the view binding goes away.
class EventDetailStateObserver(private val fragment: EventDetailBottomSheetFragment, private val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        when (mode) {
            0 -> {
                // The cast is unchecked, so a list of another element type would only fail later,
                // when an element is read as a Sport.
                val list = p as List<Sport>
                if (list.isNotEmpty()) {
                    // Chips from an earlier emission are removed first, so repeated emissions
                    // replace the chips instead of adding to them.
                    val existingViews = fragment.binding.tagFlow.referencedIds
                    for (viewId in existingViews) {
                        val view = fragment.binding.contentLayout.findViewById<View>(viewId)
                        fragment.binding.contentLayout.removeView(view)
                    }

                    // UNKNOWN sports get no chip, so a list of three sports with one UNKNOWN
                    // yields two chips.
                    val newViewIds = list
                        .filter { it != Sport.UNKNOWN }
                        .map { sport ->
                            SportChip(fragment.requireContext()).apply {
                                setSport(sport)
                                // The chip is added to contentLayout before its id is read, and
                                // those ids become the flow's referenced ids.
                                fragment.binding.contentLayout.addView(this)
                            }.id
                        }
                    fragment.binding.tagFlow.referencedIds = newViewIds.toIntArray()

                    c_2.Q(fragment.binding.tagFlow, FlowLayoutCallback(0))
                }
                // An empty list skips the removal above, so the old chips stay in the layout, but
                // the whole layout is hidden.
                fragment.binding.contentLayout.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }

            1 -> {
                val list = p as List<*>
                fragment.binding.dateText.isVisible = list.isNotEmpty()
                fragment.binding.itemList.isVisible = list.isNotEmpty()
                fragment.binding.separator.isVisible = list.isNotEmpty()
                // The list is submitted even when it is empty, so the adapter also drops the rows
                // of the previous emission.
                fragment.rowAdapter.submitList(list)
            }

            2 -> {
                val list = p as List<Race>
                fragment.binding.raceHeader.isVisible = list.isNotEmpty()
                fragment.binding.photoList.isVisible = list.isNotEmpty()
                fragment.binding.raceDivider.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                // Mirrors mode 1 for races: the header and photo list are shown only when there is
                // at least one race.
                fragment.pageAdapter.submitList(list)
            }

            3 -> {
                val list = p as List<Race>
                val latLngList = ArrayList<LatLng>()
                for (race in list) {
                    // Only the first course position of each race is used, and a race with no
                    // positions gets no marker.
                    val latLng = race.coursePositions().firstOrNull()
                    if (latLng != null) {
                        latLngList.add(latLng)
                        // Each race gets two markers at the same point. If googleMap is null they
                        // are skipped, but the point still counts for the camera.
                        fragment.googleMap?.addMarker(
                            l_2().apply {
                                a = latLng
                                val drawable = s1_2.n(fragment.requireContext(), R.drawable.ic_marker_split)
                                d = drawable?.toBitmap()?.let { ListUtils.fromBitmap(it) }
                                e = 0.5f
                                f = 0.5f
                            },
                        )
                        fragment.googleMap?.addMarker(
                            l_2().apply {
                                a = latLng
                                d = RouteMapUtils.createSportMarker(fragment.requireContext(), race.sport, true)
                                e = 0.5f
                                f = 1f
                            },
                        )
                    }
                }
                // No race has a route point: fall back to the event's own location
                if (latLngList.isEmpty()) {
                    // With no race points, the event's own location is used. If the race list is
                    // also empty, no marker is added, yet the camera still moves to that location.
                    val eventLocation = fragment.viewModel.eventLiveData.value?.latLng
                    if (eventLocation != null) {
                        latLngList.add(eventLocation)
                        list.firstOrNull()?.let {
                            fragment.googleMap?.addMarker(
                                l_2().apply {
                                    a = eventLocation
                                    val drawable = s1_2.n(fragment.requireContext(), R.drawable.ic_marker_split)
                                    d = drawable?.toBitmap()?.let { bitmap -> ListUtils.fromBitmap(bitmap) }
                                    e = 0.5f
                                    f = 0.5f
                                },
                            )
                            fragment.googleMap?.addMarker(
                                l_2().apply {
                                    a = eventLocation
                                    // The marker uses the sport of the first race in the list,
                                    // even though every race shares this one location.
                                    d = RouteMapUtils.createSportMarker(fragment.requireContext(), it.sport, true)
                                    e = 0.5f
                                    f = 1f
                                },
                            )
                        }
                    }
                }
                if (latLngList.isNotEmpty()) {
                    val builder = j_2()
                    latLngList.forEach { builder.b(it) }
                    val latLngBounds = builder.a()
                    // The camera fits all collected points at once. The second move sets the zoom
                    // from the value read into zoom minus 8, so 15 becomes 7, and it runs only
                    // when cameraPosition is not null.
                    fragment.googleMap?.moveCamera(CameraUpdates.forBounds(latLngBounds, b_2.x(24)))
                    fragment.googleMap?.cameraPosition?.let {
                        val zoom = it.b
                        fragment.googleMap?.moveCamera(CameraUpdates.zoomTo(zoom - 8))
                    }
                }
            }

            else -> {
                val binding = p as EventDetailBinding2
                // Pending jobs are cancelled and then the list is cleared, so a later teardown
                // does not cancel the same jobs again.
                fragment.rowAdapter.pendingJobs.forEach { it.cancel(null) }
                fragment.rowAdapter.pendingJobs.clear()
                binding.photoList.adapter = null
                binding.itemList.adapter = null
                fragment.googleMap?.stopAnimation()
                // Clearing the map makes every googleMap call in mode 3 a no-op from here on.
                fragment.googleMap = null
            }
        }
        return Unit
    }
}
