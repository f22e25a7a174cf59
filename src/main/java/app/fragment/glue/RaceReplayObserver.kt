/*
 * Handles one LiveData emission per call, and the kind picks the handler and the type p1 is cast
 * to. Kind 0 runs with the ready map. It lines up the map offset with the header and registers the
 * observers for the other kinds and for the marker observers, all tied to the view lifecycle. The
 * other kinds update the markers, the bottom sheet and its button tints, the slider range and
 * position, the time labels, the passings list, the play button and the speed buttons. Any kind
 * not listed hides the sheet if it is shown, or else resets playback.
 */
package app.fragment.glue

import android.content.res.ColorStateList
import android.support.v4.media.session.b_2
import android.widget.TextView
import app.lambda.ObserverWrapper
import maps.internal.proxy.GoogleMapProxy
import app.ui.replay.ReplayData
import app.replay.ReplayObserver
import app.replay.ui.ReplayPassingAdapter as RaceReplayPassingAdapter
import app.util.UiHelpers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import java.time.Duration
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment

class RaceReplayObserver(
    private val fragment: RaceReplayFullScreenFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val map = p1 as GoogleMapProxy
                val header = fragment.binding.header
                // The header's measured height can be trusted only after layout, with no layout
                // pending. Otherwise the offset is applied from a layout-change listener once
                // layout happens.
                if (header.isLaidOut && !header.isLayoutRequested)
                    RaceReplayFullScreenFragment.updateMapOffset(
                        fragment,
                        header.measuredHeight,
                        fragment.binding.bottomSheet.layout.y)
                else
                    header.addOnLayoutChangeListener(LayoutChangeDispatcher(0, fragment))
                // Every observer uses viewLifecycleOwner, so it stops when the view is destroyed
                // and is not duplicated when the view is recreated.
                fragment.viewModel.raceState.observe(fragment.viewLifecycleOwner, ReplayObserver(1, fragment, map))
                fragment.viewModel.combinedState.observe(fragment.viewLifecycleOwner, ObserverWrapper(RaceReplayObserver(fragment, 1), 8))
                // The argument order picks the marker observer's kind: fragment first follows the
                // selected participant, and map first turns camera-move tracking on or off.
                fragment.viewModel.selectedParticipantFlow.observe(fragment.viewLifecycleOwner, ObserverWrapper(RaceReplayMarkerObserver(fragment, map), 8))
                fragment.viewModel.selectedParticipantIdFlow.observe(fragment.viewLifecycleOwner, ObserverWrapper(RaceReplayMarkerObserver(map, fragment), 8))
            }
            1 -> {
                val replayData = p1 as ReplayData
                val viewModel = fragment.viewModel
                val context = fragment.binding.root.context
                val participantId = fragment.viewModel.participantId
                val sharedViewModel = fragment.sharedViewModel
                // Markers are rebuilt from the replay data, with the shared index and items to
                // look up participants.
                viewModel.updateMarkers(
                    context, replayData, participantId,
                    sharedViewModel.state.index,
                    sharedViewModel.state.itemsById)
            }
            2 -> {
                val newState = p1 as Int
                val behavior = fragment.bottomSheetBehavior
                behavior.state = newState
                val button = fragment.binding.bottomSheetButton
                val onBackgroundTint = UiHelpers.getColorStateList(button.context, R.attr.colorOnBackground, ColorStateList.valueOf(-16711936))
                val context = button.context
                val backgroundTint = ColorStateList.valueOf(b_2.C(context, R.attr.backgroundColor))
                // The two tints swap: when hidden, the icon takes the background color on an
                // onBackground fill, and when shown the colors are reversed.
                button.imageTintList = if (newState == BottomSheetBehavior.STATE_HIDDEN) backgroundTint else onBackgroundTint
                button.backgroundTintList = if (newState != BottomSheetBehavior.STATE_HIDDEN) backgroundTint else onBackgroundTint
            }
            3 -> {
                val duration = p1 as Duration
                (fragment.binding.bottomSheet.controls.slider as Slider).valueTo = duration.toSeconds().toFloat()
                val seconds = fragment.viewModel.secondsFlow.value
                // A null position counts as 0 and is never clamped. With duration 120 s and
                // position 150, playback is moved to 120 s.
                if ((seconds ?: 0) > duration.toSeconds())
                    fragment.viewModel.setPlaybackTime(duration)
                val controls = fragment.binding.bottomSheet.controls
                (controls.startTime as TextView).text = UiHelpers.formatDuration(Duration.ZERO)
                controls.endTime.text = UiHelpers.formatDuration(duration)
            }
            4 -> {
                val position = p1 as Int
                val slider = fragment.binding.bottomSheet.controls.slider as Slider
                // This keeps the value within the slider's range: position 130 with valueTo 120
                // sets 120.
                slider.value = Math.min(slider.valueTo, position.toFloat())
            }
            5 -> {
                val duration = p1 as Duration
                fragment.binding.bottomSheet.controls.currentTime.text = UiHelpers.formatDuration(duration)
            }
            6 -> {
                val pair = p1 as Pair<*, *>
                val adapter = fragment.adapter as RaceReplayPassingAdapter
                val items = pair.first as List<ReplayPassing>
                val doubleValue = (pair.second as Number).toDouble()
                // The speed is set before the list is submitted, so the adapter already has it
                // when the new items arrive.
                adapter.replaySpeed = doubleValue
                adapter.submitList(items)
                // A null or false playing flag also counts as paused. The adapter's pending jobs
                // are then cancelled and dropped so they do not keep running.
                if (fragment.viewModel.isPlayingFlow.value != true) {
                    val jobs = (fragment.adapter as RaceReplayPassingAdapter).jobs
                    for (job in jobs) job.cancel(null)
                    jobs.clear()
                }
            }
            7 -> {
                val playing = p1 as Boolean
                val playButton = fragment.binding.bottomSheet.controls.playButton as MaterialButton
                playButton.setIconResource(if (playing) R.drawable.ic_pause else R.drawable.ic_play)
                playButton.setText(if (playing) R.string.general_pause else R.string.general_play)
                // The button shows the action a tap would take: pause while playing, play while
                // paused.
                if (playing) fragment.viewModel.startPlayback() else fragment.viewModel.cancelPlayback()
            }
            8 -> {
                val speed = p1 as Int
                val controls = fragment.binding.bottomSheet.controls
                val speedDownButton = controls.speedDownButton as MaterialButton
                val speedUpButton = controls.speedUpButton as MaterialButton
                // Each label shows the speed its button would switch to, kept within 1 to 256
                // using integer halving. Speed 4 shows 2 and 8, speed 3 shows 1 and 6, and speed 1
                // disables the down button at half alpha.
                speedDownButton.text = fragment.getString(R.string.race_replay_speed, Math.max(1, speed / 2).toString())
                speedDownButton.isEnabled = speed > 1
                speedDownButton.alpha = if (speedDownButton.isEnabled) 1f else .5f
                speedUpButton.text = fragment.getString(R.string.race_replay_speed, Math.min(256, speed * 2).toString())
                speedUpButton.isEnabled = speed < 256
                speedUpButton.alpha = if (speedUpButton.isEnabled) 1f else .5f
            }
            else -> {
                // While the sheet is shown, this closes it through the detail view model. Only a
                // hidden sheet leads to resetAndSeek.
                val behavior = fragment.bottomSheetBehavior
                if (behavior.state != BottomSheetBehavior.STATE_HIDDEN)
                    fragment.detailViewModel.mutableState.updateState(null, BottomSheetBehavior.STATE_HIDDEN)
                else
                    fragment.resetAndSeek()
            }
        }
    }
}
