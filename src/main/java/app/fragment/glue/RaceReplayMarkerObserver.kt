package app.fragment.glue

import androidx.camera.core.c_2
import app.lambda.CameraMoveStartedListener
import maps.internal.proxy.GoogleMapProxy
import camera.CameraUpdates
import app.ui.replay.ParticipantKey
import com.google.android.gms.maps.model.Marker
import java.util.LinkedHashMap
import kotlin.NoWhenBranchMatchedException
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment

/**
 * Kind 0 follows a selected participant id (none selected: nothing) and kind 1 enables camera-move tracking. The two public
 * constructors differ only in argument order, and that order selects the kind.
 */
class RaceReplayMarkerObserver private constructor(
    private val kind: Int,
    private val map: GoogleMapProxy,
    private val fragment: RaceReplayFullScreenFragment
) : Function1<Any?, Unit> {

    constructor(fragment: RaceReplayFullScreenFragment, map: GoogleMapProxy) : this(0, map, fragment)
    constructor(map: GoogleMapProxy, fragment: RaceReplayFullScreenFragment) : this(1, map, fragment)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The view model's selection starts as none (null): there is no one to follow yet.
                val participantId = p1 as Long? ?: return
                // The marker is looked up by ParticipantKey. A missing marker skips the camera
                // move, but the pager is still updated.
                val marker = (fragment.viewModel.mapMarkers.markers as LinkedHashMap<*, *>)[ParticipantKey(participantId)] as Marker?
                val position = marker?.position
                if (position != null)
                    map.animateCamera(CameraUpdates.newLatLng(position))
                c_2.Q(fragment.binding.pager, RaceReplayPageSelector(fragment, participantId, 0) as (android.view.View) -> Unit)
            }
            else -> {
                // A null flag is neither true nor false, so it ends in
                // NoWhenBranchMatchedException.
                val enabled = p1 as Boolean?
                when (enabled) {
                    true -> map.setOnCameraMoveStartedListener(CameraMoveStartedListener(12, fragment))
                    // Clearing the listener stops camera-move handling while tracking is off.
                    false -> map.setOnCameraMoveStartedListener(null)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
