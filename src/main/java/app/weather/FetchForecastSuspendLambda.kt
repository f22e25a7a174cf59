package app.weather

/**
 * Refreshes current weather at the given coordinates through the repository, requesting 60
 * forecast days.
 */
internal suspend fun WeatherForecastViewModel.fetchForecast(
    latitude: Double,
    longitude: Double,
): Any? {
    return weatherRepository.refreshCurrentWeather(
        latitude = latitude,
        longitude = longitude,
        forecastDays = 60
    )
}
