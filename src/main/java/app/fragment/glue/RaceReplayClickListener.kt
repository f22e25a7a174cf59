/*
 * One click listener serves several replay controls, and the kind given to the constructor picks
 * what each click does. Kind 0 shows or hides the details bottom sheet. Kinds 1 and 3 lower or
 * raise the playback speed and log the speed that results. Kind 2 logs a play or pause event and
 * then toggles playback. Any other kind resets playback and seeks.
 */
package app.fragment.glue

import android.view.View
import app.analytics.AnalyticsEvent
import app.analytics.StandardEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment

class RaceReplayClickListener(
    private val fragment: RaceReplayFullScreenFragment,
    private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val detailViewModel = fragment.detailViewModel
                val behavior = fragment.bottomSheetBehavior
                // A sheet in any state other than hidden (expanded, collapsed, dragging) becomes
                // hidden, and a hidden sheet becomes expanded.
                val newState = if (behavior.state != BottomSheetBehavior.STATE_HIDDEN) BottomSheetBehavior.STATE_HIDDEN else BottomSheetBehavior.STATE_EXPANDED
                val sheetState = detailViewModel.mutableState
                // The new state is written to the detail view model's state, not set on the
                // behavior here.
                sheetState.updateState(null, newState)
            }
            1 -> {
                val speed = fragment.viewModel.decreaseSpeed()
                fragment.analytics.tracker.track(AnalyticsEvent("race_replay_detail_click_speed_down", StandardEvent(speed)))
            }
            2 -> {
                // The event is chosen before toggling, so while playing the logged name is the
                // pause the user asked for.
                if (fragment.viewModel.isPlayingFlow.value == true)
                    fragment.analytics.tracker.track(AnalyticsEvent("race_replay_detail_click_pause", StandardEvent(null, 3)))
                else
                    fragment.analytics.tracker.track(AnalyticsEvent("race_replay_detail_click_play", StandardEvent(null, 3)))
                val viewModel = fragment.viewModel
                // The toggle reads isPlayingState, while the event above reads isPlayingFlow.
                if (viewModel.isPlayingState.value)
                    viewModel.pause()
                else
                    viewModel.play()
            }
            3 -> {
                val speed = fragment.viewModel.increaseSpeed()
                fragment.analytics.tracker.track(AnalyticsEvent("race_replay_detail_click_speed_up", StandardEvent(speed)))
            }
            else -> {
                fragment.resetAndSeek()
            }
        }
    }
}
