package app.lambda

import maps.internal.proxy.OnCameraMoveStartedListener
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment

/**
 * The full-screen race replay map's camera-move listener ([kind] 12, as ListenerAdapter's camera
 * case does it): a move the user starts by a gesture (reason 1) clears the selected participant,
 * so the camera no longer follows it; moves the app starts keep the selection.
 */
class CameraMoveStartedListener(val kind: Int, val target: Any) : OnCameraMoveStartedListener {
    override fun onCameraMoveStarted(reason: Int) {
        val fragment = target as RaceReplayFullScreenFragment
        if (reason == 1) {
            fragment.viewModel.select(null)
        }
    }
}
