package app.weather

import app.display.CurrentWeatherEntity

/**
 * Delegates to the weather repository's hourly forecast for the given coordinates, city and
 * country, and returns the possibly null entity.
 */
internal suspend fun WeatherForecastViewModel.fetchForecastPlace(
    latitude: Double,
    longitude: Double,
    city: String,
    country: String,
): CurrentWeatherEntity? {
    return weatherRepository.getHourlyForecast(
        latitude = latitude,
        longitude = longitude,
        city = city,
        country = country,
    )
}
