/*
 * Returns only the currentWeather field of the API response for these coordinates.
 */
package app.sync

suspend fun WeatherRepository.currentWeatherFetch(
    latitude: Double,
    longitude: Double
) = weatherKitApi.getCurrentWeather(latitude, longitude).currentWeather
