package app.compare

import app.explore.ForecastState
import app.explore.WeatherViewModel
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/*
 * The explore screen's weather card state and view model under the names ScreenContentLambda's
 * forecast branch (kind 5) reads them.
 */

/** The index of today in the forecast (-1 when no day of it is today). */
val ForecastState.selectedIndex: Int get() = todayDayIndex

/** A sport chosen in the performance forecast: today's score is worked out for it. */
fun WeatherViewModel.updateSelectedPerformanceForecastSport(sport: WeatherForecastSport) = updateTodayForecast(sport)

/** The current weather's condition (ScreenContentLambda kinds 3 and else). */
fun app.display.CurrentWeatherEntity.conditionCode(): nu.veldezo.event_core.data.model.WeatherCondition = conditionCode

/** The icon of the weather condition named by this text (the condition's wire name, any case); 0 when none is. */
val String.iconRes: Int
    get() = nu.veldezo.event_core.data.model.WeatherCondition.entries.firstOrNull { it.name.replace("_", "").equals(replace("_", ""), ignoreCase = true) }?.iconRes ?: 0
