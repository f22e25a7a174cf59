/*
 * Keeps the weather alerts for the current event and exposes them as a read-only StateFlow.
 * Construction first checks the required "date" argument. It then starts one coroutine in
 * viewModelScope that fetches alerts for the event's coordinates and replaces the state with the
 * result. alerts and state are the same flow, and until loadAlerts stores a list, both hold an
 * empty list.
 */
package app.weather2

import app.sync.WeatherRepository
import app.theme.ThemeColors
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WeatherViewModel(
    savedStateHandle: SavedStateHandle,
    private val weatherRepository: WeatherRepository,
) : ViewModel() {

    // The "date" navigation argument is required and non-null
    init {
        // Checking the key first gives a missing argument and an explicit null different messages,
        // and both fail before any work starts.
        if (!savedStateHandle.contains("date")) {
            throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
        }
        if (savedStateHandle.get<String>("date") == null) {
            throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value")
        }
    }

    private val _weatherAlertsState: MutableStateFlow<WeatherAlertUiState> =
        MutableStateFlow(WeatherAlertUiState(emptyList()))
    val alerts: StateFlow<WeatherAlertUiState> = _weatherAlertsState.asStateFlow()

    /**
     * Placed after the state field so the flow exists before the coroutine can write to it, since
     * initializers and init blocks run in source order.
     */
    init {
        viewModelScope.launch {
            WeatherRefreshCoroutine(this@WeatherViewModel)
        }
    }

    /**
     * A null latitude or longitude also returns early and leaves the previous state. Otherwise the
     * returned list replaces the whole state rather than being merged into it.
     */
    internal suspend fun loadAlerts() {
        // With no event loaded, no request goes out.
        weatherRepository.refreshWeatherAlerts(
            latitude = ThemeColors.event.value?.latitude ?: return,
            longitude = ThemeColors.event.value?.longitude ?: return,
        ).let { weatherAlertsList ->
            _weatherAlertsState.update { WeatherAlertUiState(weatherAlertsList) }
        }
    }

    // The alert sheet's state under the name its content lambda reads
    val state: StateFlow<WeatherAlertUiState> get() = alerts
}
