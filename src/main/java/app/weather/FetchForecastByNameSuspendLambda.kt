package app.weather

/**
 * Asks the weather repository for a 60-day day forecast at the given coordinates and place,
 * returning it untyped.
 */
internal suspend fun WeatherForecastViewModel.fetchForecastByName(
    latitude: Double,
    longitude: Double,
    city: String,
    country: String,
): Any? {
    return weatherRepository.getDayForecast(
        latitude = latitude,
        longitude = longitude,
        city = city,
        country = country,
        forecastDays = 60
    )
}
