package app.explore

import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/**
 * The explore screen's weather card: the sport chosen, today's score for it (-1 when no day of
 * the forecast is today), the sports to choose from and whether the score is being computed.
 */
data class ForecastState(
    val selectedSport: WeatherForecastSport,
    val todayDayIndex: Int,
    val sports: List<WeatherForecastSport>,
    val isLoadingAvg: Boolean,
) {
    /** Today's score index under the name the explore forecast card (ScreenContentLambda kind 5) reads; -1 when none. */
    val selectedIndex: Int get() = todayDayIndex
}
