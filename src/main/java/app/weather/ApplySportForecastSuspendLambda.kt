/*
 * Scores the chosen sport from the current forecast snapshot, using an empty chart list when there
 * are no entries. It then stores the score and the selected sport together in the forecast state.
 */
package app.weather

import kotlinx.coroutines.flow.update
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

internal suspend fun WeatherForecastViewModel.applySportForecast(
    sport: WeatherForecastSport,
) {
    val sportScore =
        fetchChartData(
            sport = sport,
            dayWeather = forecastFlow.value.dayWeather,
            currentWeather = forecastFlow.value.currentWeather,
            chartEntries = forecastFlow.value.chartEntries ?: emptyList()
        )
    forecastState.update {
        it.copy(
            sportScore = sportScore,
            selectedSport = sport,
        )
    }
}
