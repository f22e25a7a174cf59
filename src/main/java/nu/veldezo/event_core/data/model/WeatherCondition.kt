/*
 * Maps each condition code from the weather service to an icon and a name, both as Android
 * resources, with Moshi matching incoming codes against the @Json names. Several conditions share
 * an icon: the fog drawable serves FOGGY, HAZE and SMOKY, and the storm drawable serves all three
 * thunderstorm kinds, so an icon alone cannot identify the condition.
 */
package nu.veldezo.event_core.data.model

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.squareup.moshi.Json

/**
 * The weather service's condition code. The Room cache stores the constant names
 * (WeatherDatabase); the wire values are the service's camel-case codes. [iconRes] is the
 * condition's icon and [description] its name as a string resource.
 */
enum class WeatherCondition(val iconRes: Int, val description: Int) {
    @Json(name = "Clear")
    CLEAR(R.drawable.ic_weather_clear, R.string.weather_condition_clear),

    @Json(name = "Cloudy")
    CLOUDY(R.drawable.ic_weather_cloudy, R.string.weather_condition_cloudy),

    @Json(name = "Foggy")
    FOGGY(R.drawable.ic_weather_fog, R.string.weather_condition_foggy),

    @Json(name = "Haze")
    HAZE(R.drawable.ic_weather_fog, R.string.weather_condition_haze),

    @Json(name = "MostlyClear")
    MOSTLY_CLEAR(R.drawable.ic_weather_clear, R.string.weather_condition_mostly_clear),

    @Json(name = "MostlyCloudy")
    MOSTLY_CLOUDY(R.drawable.ic_weather_cloudy, R.string.weather_condition_mostly_cloudy),

    @Json(name = "PartlyCloudy")
    PARTLY_CLOUDY(R.drawable.ic_weather_cloudy, R.string.weather_condition_partly_cloudy),

    @Json(name = "Smoky")
    SMOKY(R.drawable.ic_weather_fog, R.string.weather_condition_smoky),

    @Json(name = "Rain")
    RAIN(R.drawable.ic_weather_rain, R.string.weather_condition_rain),

    @Json(name = "Drizzle")
    DRIZZLE(R.drawable.ic_weather_rain, R.string.weather_condition_drizzle),

    @Json(name = "Snow")
    SNOW(R.drawable.ic_weather_snow, R.string.weather_condition_snow),

    @Json(name = "Windy")
    WINDY(R.drawable.ic_weather_wind, R.string.weather_condition_windy),

    /**
     * The wire code is plural but the constant is singular; renaming the constant changes the name
     * the cache stores.
     */
    @Json(name = "Thunderstorms")
    THUNDERSTORM(R.drawable.ic_weather_storm, R.string.weather_condition_thunderstorm),

    /**
     * Hail uses the snow icon but keeps a name of its own.
     */
    @Json(name = "Hail")
    HAIL(R.drawable.ic_weather_snow, R.string.weather_condition_hail),

    @Json(name = "IsolatedThunderstorms")
    ISOLATED_THUNDERSTORMS(R.drawable.ic_weather_storm, R.string.weather_condition_isolated_thunderstorms),

    @Json(name = "StrongStorms")
    STRONG_STORMS(R.drawable.ic_weather_storm, R.string.weather_condition_strong_storms),

    @Json(name = "BlowingDust")
    BLOWING_DUST(R.drawable.ic_weather_wind, R.string.weather_condition_blowing_dust),
    ;
}
