/*
 * Adapts LiveData observations for the replay screens, choosing behaviour by kind. Kinds 0 and 1
 * react to the race: they draw the timing route on the map held in owner, hand that map to the
 * view model's marker state and emit an empty marker list. A null race is ignored. Other kinds
 * forward the value to target and then remove themselves from the LiveData in owner, so they fire
 * at most once.
 */
package app.replay

import app.dialogs.RouteMapUtils
import app.dispatch3.ActionDispatcher
import app.logging.AppLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import maps.internal.proxy.GoogleMapProxy

/** ReplayObserver: A lambda adapter for Observer<T> — delegates to a lambda. */
class ReplayObserver(val kind: Int, val target: Any, val owner: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as RaceReplayFragment
                if (value != null) {
                    val race = value as Race
                    AppLogger.log("REPLAY || Race observer called")
                    val context = fragment.requireContext()
                    // Race coordinates are converted to Google Maps LatLng. The regular screen
                    // also passes its map container view, where the full-screen branch passes
                    // null.
                    RouteMapUtils.drawTimingRoute(context, owner as GoogleMapProxy, race.timingLoops, race.latLngs().map { com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude) }, fragment.binding.map)
                    val viewModel = fragment.viewModel
                    val map = owner
                    val markerState = viewModel.markerState
                    // The marker state gets the map before the empty emit, so the new map starts
                    // from an empty marker list.
                    markerState.map = map
                    markerState.emit(emptyList())
                }
            }
            1 -> {
                val fragment = target as RaceReplayFullScreenFragment
                if (value != null) {
                    val race = value as Race
                    val context = fragment.requireContext()
                    RouteMapUtils.drawTimingRoute(context, owner as GoogleMapProxy, race.timingLoops, race.latLngs().map { com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude) }, null)
                    val viewModel = fragment.viewModel
                    val map = owner
                    val markerState = viewModel.markerState
                    markerState.map = map
                    markerState.emit(emptyList())
                }
            }
            // Removal happens after delivery, so the target sees the first value before the
            // observer detaches.
            2 -> {
                (target as ActionDispatcher).onChanged(value)
                (owner as LiveData<Any?>).removeObserver(this)
            }
            else -> {
                (target as Observer<Any?>).onChanged(value)
                (owner as LiveData<Any?>).removeObserver(this)
            }
        }
    }
}
