/*
 * Lists the sports a forecast can be shown for. Each has a lowercase key string, a label string
 * resource and an icon drawable.
 */
package nu.veldezo.event_core.feature.weather

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

enum class WeatherForecastSport(val key: String, val stringRes: Int, val resId: Int) {
    RUNNING("running", stringRes = R.string.sport_running, resId = R.drawable.ic_running),
    CYCLING("cycling", stringRes = R.string.sport_cycling, resId = R.drawable.ic_cycling),
    WALKING("walking", stringRes = R.string.sport_walking, resId = R.drawable.ic_walking),
    SWIMMING("swimming", stringRes = R.string.sport_swimming, resId = R.drawable.ic_swimming)
    ;

    /**
     * The empty companion gives a receiver for extension functions called on the type itself.
     */
    companion object
}
