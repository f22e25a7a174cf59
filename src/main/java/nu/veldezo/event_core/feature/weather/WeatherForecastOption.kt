/*
 * Lists the forecast values a user can pick, and pairs each one with a label string resource and
 * an icon drawable.
 */
package nu.veldezo.event_core.feature.weather

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

enum class WeatherForecastOption(val stringRes: Int, val resId: Int) {
    TEMPERATURE(stringRes = R.string.temperature, resId = R.drawable.ic_thermostat),
    WIND_SPEED(stringRes = R.string.wind_speed, resId = R.drawable.ic_wind),
    PRECIPITATION(stringRes = R.string.precipitation, resId = R.drawable.ic_rainy),
    HUMIDITY(stringRes = R.string.humidity, resId = R.drawable.ic_humidity),
    /**
     * UV index borrows the clear-day icon rather than having its own.
     */
    UV_INDEX(stringRes = R.string.uv_index, resId = R.drawable.ic_clear_day)
}
