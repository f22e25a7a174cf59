package tracking

import logging.AppLogger
import state.EventStore

/** Fetch the current weather at the selected event and publish it. */
private suspend fun TrackingMapViewModel.fetchCurrentWeather() {
    // With no selected event the coordinates fall back to 0.0, 0.0; a null result publishes
    // nothing.
    weatherRepository.refreshCurrentWeather(
        EventStore.selectedEvent.value?.latitude ?: 0.0,
        EventStore.selectedEvent.value?.longitude ?: 0.0,
        60
    )?.let {
        AppLogger.instance.info("Current weather retrieved: $it")
        mapModeTrigger.value = it
    }
}
