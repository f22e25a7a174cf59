/*
 * Fetches weather alerts for fixed coordinates. It tags the request with the selected event's
 * country code in upper case, or with the fallback country's code when no event is selected.
 */
package app.sync

import app.country.Countries
import sf.ThemeColors

class FetchWeatherAlert(
    private val service: WeatherRepository,
    private val latitude: Double,
    private val longitude: Double,
) {
    suspend operator fun invoke() = run {
        // Without a selected event the placeholder country is used
        val country = ThemeColors.getSelectedEvent().value?.country
            ?: Countries.findCountry("xx")
        val identifier = country.alpha2.uppercase()

        service.weatherKitApi
            .getWeatherAlerts(latitude, longitude, identifier)
            .weatherAlerts.weatherAlerts
    }
}
