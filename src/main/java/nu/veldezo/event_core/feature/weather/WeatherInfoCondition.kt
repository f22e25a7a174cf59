/*
 * Lists eight weather conditions, each with an icon drawable and a title string. Unlike the
 * sibling enums, the icon comes before the title.
 */
package nu.veldezo.event_core.feature.weather

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

enum class WeatherInfoCondition(val resId: Int, val titleRes: Int) {
    TEMPERATURE(resId = R.drawable.ic_thermostat, titleRes = R.string.temperature),
    RAIN_CHANCE(resId = R.drawable.ic_umbrella, titleRes = R.string.rain_chance),
    /**
     * Rain amount uses the same rainy icon that the forecast options use for precipitation.
     */
    RAIN_AMOUNT(resId = R.drawable.ic_rainy, titleRes = R.string.rain_amount),
    WIND_SPEED(resId = R.drawable.ic_wind, titleRes = R.string.wind_speed),
    UV_INDEX(resId = R.drawable.ic_clear_day, titleRes = R.string.uv_index),
    HUMIDITY(resId = R.drawable.ic_humidity, titleRes = R.string.humidity),
    VISIBILITY(resId = R.drawable.ic_eye, titleRes = R.string.visibility),
    PRESSURE(resId = R.drawable.ic_pressure, titleRes = R.string.pressure),
}
