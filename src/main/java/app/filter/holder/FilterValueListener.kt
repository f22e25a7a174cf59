package app.filter.holder

import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import nu.veldezo.event_core.data.model.FilterOption

/**
 * A slider row's touch listener: when the user lets go, the value is reported to the row's
 * controller; kind 0 (range slider) as "from,to", kind 1 (slider) as the single value. The
 * listener type is the one the slider asks for (Slider or RangeSlider).
 */
@Suppress("UNCHECKED_CAST")
fun <L> FilterValueListener(controller: FilterController<*>, option: FilterOption, kind: Int): L =
    (if (kind == 0) RangeValueListener(controller, option) else SliderValueListener(controller, option)) as L

class RangeValueListener(val controller: FilterController<*>, val option: FilterOption) :
    RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) {}

    override fun onStopTrackingTouch(slider: RangeSlider) {
        controller.onValueChanged(option.key, slider.values.joinToString(","))
    }
}

class SliderValueListener(val controller: FilterController<*>, val option: FilterOption) :
    Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {}

    override fun onStopTrackingTouch(slider: Slider) {
        controller.onValueChanged(option.key, slider.value.toString())
    }
}
