package nu.veldezo.event_core.data.model

import app.display.FeatureType
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** A speed unit; the settings store the constant name under "unit_speed". */
enum class UnitSpeed(override val unitResId: Int) : FeatureType {
    KILOMETERS_PER_HOUR(R.string.unit_speed_km),
    MILES_PER_HOUR(R.string.unit_speed_miles),
}
