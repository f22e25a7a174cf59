package app.event.tracking

import theme.ThemeColors

suspend fun AppUserService.loadWeather() {
    // Without a selected event nothing is asked; a null result leaves the old weather.
    val w = weatherRepository.refreshCurrentWeather(
        ThemeColors.selectedEventLiveData.value?.latitude ?: return,
        ThemeColors.selectedEventLiveData.value?.longitude ?: return,
        60
    ) ?: return

    weatherLiveData.value = w
}
