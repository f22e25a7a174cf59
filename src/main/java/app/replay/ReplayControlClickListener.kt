/*
 * Handles clicks on the replay screen controls, choosing an action by the index fixed at
 * construction. The actions are navigating up, opening the full-screen replay at the slider's
 * position, changing playback speed, and toggling play and pause. Each speed change and play/pause
 * click is logged to analytics.
 */
package app.replay

import android.view.View
import app.analytics.StandardEvent
import app.navigation.navigateSafely
import app.analytics.AnalyticsEvent
import com.google.android.material.slider.Slider
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import java.time.Duration
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment

class ReplayControlClickListener(
    private val fragment: RaceReplayFragment,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // 0 goes back, 1 opens full screen, 2 slows down and 3 toggles playback. Any other index
        // speeds up.
        when (index) {
            0 -> {
                fragment.hostHelper.navigateUp()
            }
            1 -> {
                val viewModel = fragment.viewModel
                val slider = fragment.binding.playbackControls.slider as Slider
                // The slider holds seconds, and the fraction is truncated.
                val duration = Duration.ofSeconds(slider.value.toLong())
                // The position is stored before navigating.
                viewModel.setPlaybackTime(duration)
                navigateSafely(R.id.action_raceReplayOverview_to_raceReplayFullScreen, fragment.hostHelper)
            }
            2 -> {
                val decreased = fragment.viewModel.decreaseSpeed()
                fragment.analytics.tracker.logEvent(AnalyticsEvent("race_replay_click_speed_down", StandardEvent(decreased)))
            }
            3 -> {
                // The analytics event is chosen from the LiveData value. A null value, before
                // anything observes it, logs play.
                if (fragment.viewModel.isPlayingFlow.value == true) {
                    fragment.analytics.tracker.logEvent(AnalyticsEvent("race_replay_click_pause", StandardEvent()))
                } else {
                    fragment.analytics.tracker.logEvent(AnalyticsEvent("race_replay_click_play", StandardEvent()))
                }
                val viewModel = fragment.viewModel
                // The toggle itself reads the StateFlow, which always holds a value.
                if (viewModel.isPlayingState.value) {
                    viewModel.pause()
                } else {
                    viewModel.play()
                }
            }
            else -> {
                // The new, capped speed is sent with the event.
                val increased = fragment.viewModel.increaseSpeed()
                fragment.analytics.tracker.logEvent(AnalyticsEvent("race_replay_click_speed_up", StandardEvent(increased)))
            }
        }
    }
}
