/*
 * Backs the explore screen: each section pairs a repository stream or a private mutable holder
 * with a suspend loader that refreshes it, and the init block runs every loader once, in a fixed
 * order, on one coroutine. Loaders wrap repository calls in getOrNull and publish only a non-null
 * result, so a null result leaves the previous value in place. Loaded forecasts feed
 * updateTodayForecast, which scores today's entry for the selected sport and writes the score into
 * forecastState together with that sport. Sign-up taps leave through signUpRequested for the
 * screen to act on.
 */
package app.explore

import app.dialogs.NotificationDialog
import app.display.WeatherDay
import app.format.formatDateTime
import app.profile.RoleSelectionTracker
import app.sync.ContactRepository
import app.sync.EventRepository
import app.sync.NotificationRepository
import app.sync.ProfileRepository
import app.sync.RaceRepository
import app.sync.ShortcutRepository
import app.sync.ThemeColors
import app.sync.WeatherRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.U1_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime

class WeatherViewModel(
    private val eventRepository: EventRepository,
    private val contactRepository: ContactRepository,
    private val raceRepository: RaceRepository,
    private val shortcutRepository: ShortcutRepository,
    private val notificationsRepository: NotificationRepository,
    val profileRepository: ProfileRepository,
    val weatherRepository: WeatherRepository,
    val dispatcher: RoleSelectionTracker?
) : BaseViewModel() {

    // Contacts
    val contacts = contactRepository.observeContact()
    suspend fun loadContacts() {
        getOrNull { contactRepository.refresh() }
    }

    // Header
    val profile = profileRepository.observeProfile()
    /**
     * Written only by loadHeader; header exposes it read-only.
     */
    private val mutableHeader = MutableLiveData<ExploreHeaderComponent>()
    val header: LiveData<ExploreHeaderComponent> = mutableHeader

    suspend fun loadHeader() {
        getOrNull { eventRepository.headerContent() }?.let {
            mutableHeader.value = it
        }
    }

    // Races
    val races = raceRepository.getAllRaces()
    suspend fun loadRaces() {
        // fetchRacesWithTimelines runs only after refreshAll has returned; races observes the
        // repository, not this call's result.
        getOrNull { raceRepository.refreshAll(); raceRepository.fetchRacesWithTimelines() }
    }

    // Shortcuts
    val shortcuts = shortcutRepository.observeCachedShortcuts().map {
        // A null cache and null items both become an empty list, so observers never receive null.
        it?.items.orEmpty()
    }
    suspend fun updateShortcuts() {
        // The event id is read when this step runs, so switching event before then changes which
        // shortcuts are fetched.
        getOrNull { shortcutRepository.refreshShortcuts(ThemeColors.currentEventId()) }
    }

    // Events
    // The explore screen shows these as its featured updates (ExploreActionHandler kind 9).
    private val mutableEvents = MutableLiveData<List<ListUpdate.Featured>>()
    val events: LiveData<List<ListUpdate.Featured>> = mutableEvents
    suspend fun loadEvents() {
        // A null result keeps the last featured list; the theme color is read at call time.
        getOrNull { eventRepository.eventApi.getFeaturedUpdates(app.sync.getCurrentThemeColor()) }?.let {
            mutableEvents.value = it
        }
    }

    // Refresh notifications unread count
    suspend fun refreshNotifications() {
        // The dialog's unread count changes only when the refresh yields a result.
        getOrNull { notificationsRepository.refreshUnreadCount() }?.let { NotificationDialog.updateUnreadCount(it.count) }
    }

    // Weather forecasts
    private val mutableForecasts = MutableStateFlow<List<WeatherDay>>(emptyList())
    val forecasts: StateFlow<List<WeatherDay>> = mutableForecasts.asStateFlow()

    private val mutableIsLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableIsLoading.asStateFlow()

    suspend fun loadForecasts() {
        // isLoadingAvg brackets the whole load and is cleared at the end whichever branch runs.
        _state.update { it.copy(isLoadingAvg = true) }

        val start = U1_2.N()
        val end = U1_2.M(10)

        // If either bound is null, no request is made and the list is emptied.
        if (start == null || end == null) {
            mutableForecasts.value = emptyList()
        } else {
            // Use the currently active event's location
            val active = ThemeColors.currentEvent.value
            // With no active event, no forecast is requested and the list is emptied.
            val lat = active?.latitude
            val lng = active?.longitude

            // A null latitude, longitude or repository result each gives an empty list, which
            // later makes today's score -1.
            val forecast = if (lat == null || lng == null) emptyList() else
                getOrNull { weatherRepository.refreshDailyForecast(lat, lng, start, end) } ?: emptyList()
            mutableForecasts.value = forecast

            // Rescores today against the new list, keeping the sport already selected.
            updateTodayForecast(_state.value.selectedSport)
        }

        _state.update { it.copy(isLoadingAvg = false) }
    }

    /**
     * Starts with RUNNING and -1, the value updateTodayForecast also writes when no day is scored.
     */
    private val _state = MutableStateFlow(
        ForecastState(
            selectedSport = WeatherForecastSport.RUNNING,
            todayDayIndex = -1,
            sports = WeatherForecastSport.entries,
            isLoadingAvg = false
        )
    )
    val forecastState: StateFlow<ForecastState> = _state.asStateFlow()

    /**
     * Sits after every property so all are set before the coroutine, which viewModelScope may
     * start at once on the main thread, touches them.
     */
    init {
        // One coroutine runs the loads in sequence; a slow step delays every later one, and each
        // step goes through getOrNull.
        viewModelScope.launch {
            loadContacts()
            loadHeader()
            loadForecasts()
            loadEvents()
            loadRaces()
            refreshNotifications()
            updateShortcuts()
        }
    }

    fun updateTodayForecast(weatherForecastSport: WeatherForecastSport) {
        viewModelScope.launch {
            // Takes the first day whose day of month equals today's; when none matches, the score
            // falls back to -1.
            val todayScore = mutableForecasts.value.firstOrNull { it.date.dayOfMonth == ZonedDateTime.now().dayOfMonth }
                ?.let { day ->
                    val startOfDay = LocalDate.now().atStartOfDay(ZoneOffset.UTC)
                    formatDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", startOfDay)
                    // The temperature passed is the mean of min and max, so min 10 and max 20 give
                    // 15; the first argument is always an empty list and the last always false.
                    weatherRepository.computeSportScore(
                        emptyList(),
                        weatherForecastSport,
                        ((day.temperatureMin + day.temperatureMax) / 2),
                        day.windSpeedAvg,
                        day.windSpeed,
                        day.precipitationAmount,
                        day.conditionCode,
                        false
                    )
                } ?: -1

            // Sport and score are written in one update, and isLoadingAvg is cleared here as well.
            _state.update {
                it.copy(selectedSport = weatherForecastSport, todayDayIndex = todayScore, isLoadingAvg = false)
            }
        }
    }

    /** The newsletter sign-up card's button (ExploreContentLambda kind 0): asks the screen to open the sign-up. */
    val signUpRequested = MutableLiveData<Unit?>()

    /**
     * Each tap sets Unit again; LiveData notifies observers even when the value is equal to the
     * last one.
     */
    fun onSignUpClicked() {
        signUpRequested.value = Unit
    }
}
