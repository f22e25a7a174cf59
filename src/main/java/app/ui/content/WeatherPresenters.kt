package app.ui.content

import app.display.DataPoint
import app.display.WeatherAlertEntity
import app.weather.WeatherForecastBottomSheetArgs
import app.weather.WeatherForecastBottomSheetState
import app.weather.WeatherForecastViewModel
import app.weather.WeatherInfo

/*
 * The weather forecast sheet's state and view model under the names ContentRenderer's forecast
 * branch (kind 6) reads them.
 */

/** The chart points of the chosen option. */
val WeatherForecastBottomSheetState.entries: List<DataPoint> get() = chartEntries

/** The summary text over the chart. */
val WeatherForecastBottomSheetState.label: String get() = summary

/** The chosen hour in the chart (-1 while none is chosen). */
val WeatherForecastBottomSheetState.count: Int get() = selectedIndex

/** The info items (best hour for the sport and the like). */
val WeatherForecastBottomSheetState.info: List<WeatherInfo> get() = infoItems

/** The days the sheet's day picker offers. */
val WeatherForecastBottomSheetState.extra: List<java.time.ZonedDateTime> get() = dates

/** The weather alerts for the place. */
val WeatherForecastBottomSheetState.alerts: List<WeatherAlertEntity> get() = dailyList

/** The sheet's view model as its lazy hands it out (the sheet creates it on first use). */
val WeatherForecastViewModel.value: WeatherForecastViewModel get() = this

/** Whether the sheet offers the performance forecast for a sport: only for the current day. */
val WeatherForecastBottomSheetArgs.showPerformanceForecast: Boolean get() = isNow
