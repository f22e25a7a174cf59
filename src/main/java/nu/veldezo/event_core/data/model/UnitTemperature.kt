package nu.veldezo.event_core.data.model

import app.display.FeatureType
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** A temperature unit; the settings store the constant name under "unit_temperature". */
enum class UnitTemperature(override val unitResId: Int) : FeatureType {
    CELSIUS(R.string.unit_temperature_celsius),
    FAHRENHEIT(R.string.unit_temperature_fahrenheit),
}
