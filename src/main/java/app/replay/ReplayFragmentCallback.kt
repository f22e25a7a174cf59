/*
 * Handles the race replay screen's events in one class, picking the branch by kind: playback time,
 * play state, speed, participant selection, map readiness, replay data, selectable participants,
 * total duration, slider position and highlighted distance. Each branch casts the untyped value to
 * the type its event carries. Map readiness registers the race and replay data observers, and the
 * replay data branch then starts loading through the view model.
 */
package app.replay

import android.widget.TextView
import app.lambda.ObserverWrapper
import app.logging.AppLogger
import app.ui.replay.ReplayData
import app.util.DurationFormat
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import java.time.Duration
import maps.internal.proxy.GoogleMapProxy
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment

/** Callbacks of the race replay screen; [kind] selects which one runs. */
class ReplayFragmentCallback(val fragment: RaceReplayFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Shows the current playback position in the controls' time label.
            0 -> {
                val duration = value as Duration
                val currentTime = fragment.binding.playbackControls.currentTime
                currentTime.text = DurationFormat.format(duration, false, false, null, 30)
            }
            1 -> {
                // The button shows pause while playing and play while paused, and the view model
                // is started or paused to match.
                val playing = value as Boolean
                val playButton = fragment.binding.playbackControls.playButton as MaterialButton
                playButton.setIconResource(if (playing) R.drawable.ic_pause else R.drawable.ic_play)
                playButton.setText(if (playing) R.string.general_pause else R.string.general_play)
                if (playing) {
                    fragment.viewModel.startReplay()
                } else {
                    fragment.viewModel.pauseReplay()
                }
            }
            2 -> {
                // The button texts preview the next speed, halving down to 1 and doubling up to
                // 256 with integer division. At speed 3 they read 1 and 6. At speed 1 the slower
                // button is disabled and dimmed to half alpha, and at 256 the faster one is.
                val speed = value as Int
                val controls = fragment.binding.playbackControls
                val slowerButton = controls.slowerButton as MaterialButton
                val fasterButton = controls.fasterButton as MaterialButton
                slowerButton.text = fragment.getString(R.string.race_replay_speed, Math.max(1, speed / 2).toString())
                slowerButton.isEnabled = speed > 1
                slowerButton.alpha = if (slowerButton.isEnabled) 1.0f else 0.5f
                fasterButton.text = fragment.getString(R.string.race_replay_speed, Math.min(256, speed * 2).toString())
                fasterButton.isEnabled = speed < 256
                fasterButton.alpha = if (fasterButton.isEnabled) 1.0f else 0.5f
            }
            3 -> {
                val participant = value as Participant
                val viewModel = fragment.viewModel
                val participantId = participant.id
                val selectedIds = viewModel.selectedParticipantIds
                // A new set is built and assigned rather than the current one being mutated, so
                // the holder sees a new value. Playback is then set to the current whole second so
                // the changed selection is applied at the same position.
                if (selectedIds.value.contains(participantId)) {
                    val ids = selectedIds.value.toMutableSet()
                    ids.remove(participantId)
                    selectedIds.value = ids
                } else {
                    val ids = selectedIds.value.toMutableSet()
                    ids.add(participantId)
                    selectedIds.value = ids
                }
                viewModel.setPlaybackTime(Duration.ofSeconds(viewModel.currentSecond.value.toLong()))
            }
            4 -> {
                val map = value as GoogleMapProxy
                AppLogger.log("REPLAY || Map initialized")
                // Both observers are bound to the view lifecycle and registered only once the map
                // exists, so the race observer always has a map to draw on.
                fragment.viewModel.race.observe(fragment.viewLifecycleOwner, ReplayObserver(0, fragment, map))
                fragment.viewModel.replayData.observe(
                    fragment.viewLifecycleOwner,
                    ObserverWrapper(ReplayFragmentCallback(fragment, 5), 5)
                )
            }
            5 -> {
                val data = value as ReplayData
                AppLogger.log("REPLAY || ReplayData observer called")
                val viewModel = fragment.viewModel
                val context = fragment.binding.root.context
                val raceId = fragment.viewModel.raceId
                // Loading uses the participant ids and colours held by the compare view model's
                // state.
                viewModel.loadReplay(
                    context,
                    data,
                    raceId,
                    fragment.compareViewModel.state.participantIds,
                    fragment.compareViewModel.state.colors
                )
            }
            6 -> {
                val participants = value as List<Participant>
                AppLogger.log("REPLAY || SelectableParticipants observer called")
                val adapter = fragment.participantAdapter
                // A fresh list is submitted each time, so the adapter never receives the same list
                // object twice.
                adapter.submitList(buildList { addAll(participants) })
            }
            7 -> {
                val duration = value as Duration
                (fragment.binding.playbackControls.slider as Slider).valueTo = duration.toSeconds().toFloat()
                val seconds = fragment.viewModel.playbackSeconds.value
                if ((seconds ?: 0) > duration.toSeconds()) {
                    fragment.viewModel.setPlaybackTime(duration)
                }
                val controls = fragment.binding.playbackControls
                (controls.startTime as TextView).text = DurationFormat.format(Duration.ZERO, false, false, null, 30)
                controls.endTime.text = DurationFormat.format(duration, false, false, null, 30)
            }
            8 -> {
                val seconds = value as Int
                val slider = fragment.binding.playbackControls.slider as Slider
                // The value is clamped to valueTo because Material sliders reject values outside
                // their range; 4000 with a maximum of 3600 sets 3600.
                slider.value = Math.min(slider.valueTo, seconds.toFloat())
            }
            else -> {
                // Used by the line graph's distance callback; the same value is both stored and
                // highlighted.
                val distance = value as Double?
                fragment.viewModel.highlightedDistance.value = distance
                fragment.viewModel.highlightDistance(distance)
            }
        }
    }
}
