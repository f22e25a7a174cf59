package tracking

import logging.AppLogger
import state.EventStore

/** Fetch the current weather at the selected event and publish it. */
private suspend fun TrackingMapViewModel.fetchCurrentWeather() {
    // With no selected event nothing is fetched; a null result publishes nothing.
    weatherRepository.refreshCurrentWeather(
        EventStore.selectedEvent.value?.latitude ?: return,
        EventStore.selectedEvent.value?.longitude ?: return,
        60
    )?.let {
        AppLogger.instance.info("Current weather retrieved: $it")
        mapModeTrigger.value = it
    }
}
