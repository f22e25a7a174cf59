package app.event.tracking

import theme.ThemeColors

suspend fun AppUserService.loadWeather() {
    // Without a selected event this asks for coordinates 0.0, 0.0; a null result leaves the old
    // weather.
    val w = weatherRepository.refreshCurrentWeather(
        ThemeColors.selectedEventLiveData.value?.latitude ?: 0.0,
        ThemeColors.selectedEventLiveData.value?.longitude ?: 0.0,
        60
    ) ?: return

    weatherLiveData.value = w
}
