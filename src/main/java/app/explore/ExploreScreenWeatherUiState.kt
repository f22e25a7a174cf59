/*
 * Immutable explore weather state; callers replace it whole through copy.
 */
package app.explore

import nu.veldezo.event_core.feature.weather.WeatherForecastSport

data class ExploreScreenWeatherUiState(
    val selectedPerformanceForecastSport: WeatherForecastSport,
    val runningScore: Int,
    val availableSports: List<WeatherForecastSport>,
    val isLoading: Boolean
)
