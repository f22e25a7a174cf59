package app.chart

import nu.veldezo.event_core.data.model.WeatherCondition

/**
 * The weather values a sport score is computed from: current conditions for "now", or a day's
 * aggregates otherwise. Destructured in this order by the forecast view model.
 */
data class ChartInputs(
    val temperature: Double,
    val humidity: Double,
    val windSpeed: Double,
    val precipitation: Double,
    val condition: WeatherCondition,
)
