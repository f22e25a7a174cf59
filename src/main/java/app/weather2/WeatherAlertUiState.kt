/*
 * Immutable snapshot of the weather alerts list exposed to the UI.
 */
package app.weather2

import app.display.WeatherAlertEntity

data class WeatherAlertUiState(
    val weatherAlerts: List<WeatherAlertEntity>,
)
