/*
 * Runs the explore screen's initial load as a suspend function: a fixed sequence of
 * WeatherViewModel loads, then the forecast sport fields, then forecasts and event data. The steps
 * are called in this order, so forecasts load only after the sport fields are set.
 */
package app.explore

import app.session.EventSession
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import nu.veldezo.event_core.global.Feature

class ExploreWeatherLoadCoroutine(val viewModel: WeatherViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadUserData()
        viewModel.refreshNotifications()
        viewModel.loadHeader()
        viewModel.loadRaces()
        viewModel.updateShortcuts()
        viewModel.loadEvents()
        viewModel.loadContacts()
        var sports: List<Sport>?
        val event: Event? = EventSession.currentEvent.value as Event?
        sports = if (event != null) event.allSports else null
        // With no current event, or with an event whose allSports is null, every Sport entry is
        // offered.
        if (sports == null) {
            sports = Sport.entries
        }
        val availableSports: List<WeatherForecastSport> = WeatherForecastSport.availableSportsFor(sports)
        val flowValue = viewModel.mutableForecastState
        // The compare-and-set loop retries whenever another writer changed the state between the
        // read and the write, so their changes to other fields are not lost.
        while (true) {
            val oldValue: ExploreScreenWeatherUiState = flowValue.value
            // first() throws NoSuchElementException if availableSportsFor returns an empty list.
            if (flowValue.compareAndSet(
                    oldValue,
                    oldValue.copy(
                        selectedPerformanceForecastSport = availableSports.first(),
                        availableSports = availableSports
                    )
                )
            ) {
                break
            }
        }
        if (Feature.WEATHER.isEnabled()) {
            viewModel.loadForecasts()
        }
        viewModel.loadEventData()
    }
}
