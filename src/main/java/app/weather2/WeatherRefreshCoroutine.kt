/*
 * Loads weather alerts once through the given view model's loadAlerts.
 */
package app.weather2

internal suspend fun WeatherRefreshCoroutine(
    viewModel: WeatherViewModel
) {
    viewModel.loadAlerts()
}
