/*
 * Fetches the hourly forecast for one fixed place and timezone through the weather repository's
 * API, giving back only its hours.
 */
package app.sync

class HourlyForecastLoader(
    private val forecastRepository: WeatherRepository,
    private val latitude: Double,
    private val longitude: Double,
    private val cityName: String,
    private val timezone: String,
) {
    /**
     * The result is typed Any, so callers must cast the hours themselves.
     */
    suspend fun load(): Any {
        return forecastRepository.weatherKitApi
            .getHourlyForecast(latitude, longitude, cityName, timezone = timezone)
            .forecastHourly.hours
    }
}
