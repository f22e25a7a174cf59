package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/**
 * The weather service's condition code. The Room cache stores the constant names
 * (WeatherDatabase); the wire values are the service's camel-case codes.
 */
enum class WeatherCondition {
    @Json(name = "Clear")
    CLEAR,

    @Json(name = "Cloudy")
    CLOUDY,

    @Json(name = "Foggy")
    FOGGY,

    @Json(name = "Haze")
    HAZE,

    @Json(name = "MostlyClear")
    MOSTLY_CLEAR,

    @Json(name = "MostlyCloudy")
    MOSTLY_CLOUDY,

    @Json(name = "PartlyCloudy")
    PARTLY_CLOUDY,

    @Json(name = "Smoky")
    SMOKY,

    @Json(name = "Rain")
    RAIN,

    @Json(name = "Drizzle")
    DRIZZLE,

    @Json(name = "Snow")
    SNOW,

    @Json(name = "Windy")
    WINDY,

    @Json(name = "Thunderstorms")
    THUNDERSTORM,

    @Json(name = "Hail")
    HAIL,

    @Json(name = "IsolatedThunderstorms")
    ISOLATED_THUNDERSTORMS,

    @Json(name = "StrongStorms")
    STRONG_STORMS,

    @Json(name = "BlowingDust")
    BLOWING_DUST,
}
