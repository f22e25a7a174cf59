/*
 * Listens for slider changes and acts by kind. Kinds 0 and 1 seek replay playback on the regular
 * and full-screen fragments, kind 2 writes a range slider's values into a filter label, and other
 * kinds write a single slider's value there.
 */
package app.replay

import android.widget.TextView
import nu.veldezo.event_core.databinding.ItemFilterRangeSliderBinding
import nu.veldezo.event_core.databinding.ItemFilterSliderBinding
import app.filter.FilterController
import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.RangeSlider
import java.time.Duration
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment

/** SliderChangeListener: A lambda adapter for Slider/RangeSlider value changes. */
class SliderChangeListener(val kind: Int, val target: Any) : BaseOnChangeListener<Any> {
    override fun onValueChange(slider: Any, value: Float, fromUser: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as RaceReplayFragment
                // Only user drags seek, so programmatic value changes, such as playback updates
                // moving the slider, do not feed back into setPlaybackTime. The value truncates to
                // whole seconds, so 12.7 becomes 12.
                if (fromUser) fragment.viewModel.setPlaybackTime(Duration.ofSeconds(value.toLong()))
            }
            1 -> {
                val fragment = target as RaceReplayFullScreenFragment
                if (fromUser) fragment.viewModel.setPlaybackTime(Duration.ofSeconds(value.toLong()))
            }
            2 -> {
                val rangeSlider = slider as RangeSlider
                val binding = (target as FilterController).binding as ItemFilterRangeSliderBinding
                val textView = binding.valueLabel as TextView
                // Each thumb value is truncated and the values are joined, so thumbs at 10.0 and
                // 42.6 read "10 - 42".
                textView.text = rangeSlider.values.map { it.toInt() }.joinToString(" - ")
            }
            else -> {
                val binding = (target as FilterController).binding as ItemFilterSliderBinding
                val textView = binding.valueLabel as TextView
                textView.text = value.toInt().toString()
            }
        }
    }
}
