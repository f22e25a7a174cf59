/*
 * Runs a deferred view action for one of two fragments, and the kind picks which. Kind 0 moves the
 * replay pager to the passing whose participant id matches the stored id. Any other kind animates
 * the events filter map to fit the stored bounds into the given width and height. The one-argument
 * invoke passes just the view, for callers that supply only that.
 */
package app.fragment.glue

import android.support.v4.media.session.b_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager2.widget.ViewPager2
import camera.CameraUpdates
import com.google.android.gms.maps.model.LatLngBounds
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment

class RaceReplayPageSelector(
    private val fragment: Fragment,
    private val data: Any?,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Unit>, (android.view.View) -> Unit {
    /** The one-view form (a layout callback with only the view): kind 0's pager. */
    override fun invoke(p1: android.view.View) = invoke(p1, null, null)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val replayFragment = fragment as RaceReplayFullScreenFragment
                val participantId = data as Long?
                val pager = p1 as ViewPager2
                val currentList = (replayFragment.adapter as app.replay.ui.ReplayPassingAdapter).currentList
                val iterator = currentList.iterator()
                var index = 0
                // This is a linear search for the first passing with the stored participant id.
                // For ids [7, 12, 9] and participant 12, index becomes 1.
                while (true) {
                    if (!iterator.hasNext()) {
                        // Running off the end gives -1. A null participant id never matches, so it
                        // always ends here.
                        index = -1
                        break
                    }
                    val id = (iterator.next() as ReplayPassing).participantId
                    if (participantId != null && id == participantId)
                        break
                    ++index
                }
                // When no passing matched, the pager is given -1.
                pager.currentItem = index
            }
            else -> {
                val filterFragment = fragment as EventsFilterMapFragment
                val bounds = data as LatLngBounds
                val view = p1 as FragmentContainerView
                // The width and height arrive as the second and third arguments and are passed to
                // the bounds update.
                val width = p2 as Int
                val height = p3 as Int
                val map = filterFragment.googleMap
                // Nothing happens when the map is not ready yet.
                if (map != null) map.animateCamera(CameraUpdates.newLatLngBounds(bounds, width, height, b_2.x(24)))
            }
        }
    }
}
