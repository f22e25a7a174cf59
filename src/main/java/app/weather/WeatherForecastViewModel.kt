/*
 * Holds the state of a one-day weather forecast bottom sheet and fills it from the weather
 * repository. Construction reads the day and isNow arguments, seeds a loading state, builds the
 * list of selectable dates and starts loadWeather. loadWeather runs up to four repository requests
 * concurrently, turns their results into a summary, info items, chart points and a sport score,
 * and writes them in one update. Every change goes through forecastState, which the UI reads as
 * forecastFlow or state. Picking a day reloads and cancels the running load, while changing sport
 * or chart option recomputes from the hours already in state without new requests.
 */
package app.weather

import android.app.Application
import android.support.v4.media.session.b_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chart.ChartInputs
import app.display.CurrentWeatherEntity
import app.display.DataPoint
import app.display.WeatherDay
import app.display.WeatherHourly
import logging.AppLogger
import app.prefs.AppPreferences
import app.sync.WeatherRepository
import app.theme.ThemeColors
import app.time.atZoneAtStartOfDay
import app.time.format
import com.google.android.gms.internal.measurement.U1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.max
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.data.model.WeatherCondition
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import nu.veldezo.event_core.feature.weather.WeatherInfoCondition

/**
 * application supplies the string resources for summaries and info rows; weatherRepository
 * supplies all weather data and the sport score.
 */
class WeatherForecastViewModel(
    savedStateHandle: SavedStateHandle,
    private val application: Application,
    private val weatherRepository: WeatherRepository,
) : ViewModel() {

    /**
     * When true, loadWeather also requests current weather and builds the summary, info items and
     * score from it instead of the day's forecast; it is false when the argument is absent.
     */
    val isNow: Boolean

    private val forecastState: MutableStateFlow<WeatherForecastBottomSheetState>
    val forecastFlow: StateFlow<WeatherForecastBottomSheetState>

    /**
     * Emits the day on every state emission, so a change to any other field emits the same day
     * string again.
     */
    private val selectedDayFlow: Flow<String>

    /**
     * Collected eagerly in viewModelScope for the ViewModel's lifetime; its initial value is
     * computed from the constructor argument the same way, so it holds a value before the first
     * emission.
     */
    private val dayWeatherFlow: StateFlow<String>

    /**
     * Handle of the running load so that reload can cancel it before starting the next one.
     */
    private var loadJob: Job? = null

    init {
        // day must be present and non-null, and the parses below also need it in ISO offset
        // date-time form or ZonedDateTime.parse throws DateTimeParseException out of the
        // constructor; isNow may be absent but not null.
        if (!savedStateHandle.contains("day")) {
            throw IllegalArgumentException("Required argument \"day\" is missing and does not have an android:defaultValue")
        }
        val day = savedStateHandle.get<String>("day")
            ?: throw IllegalArgumentException("Argument \"day\" is marked as non-null but was passed a null value")
        isNow = if (savedStateHandle.contains("isNow")) {
            savedStateHandle.get<Boolean>("isNow")
                ?: throw IllegalArgumentException("Argument \"isNow\" of type boolean does not support null values")
        } else {
            false
        }

        // Starting state: loading with empty content, selectedIndex -1 and the running sport with
        // the temperature chart; every later change copies from this value.
        forecastState =
            MutableStateFlow(
                WeatherForecastBottomSheetState(
                    day = day,
                    summary = "",
                    chartEntries = emptyList(),
                    selectedIndex = -1,
                    sport = WeatherForecastSport.RUNNING,
                    option = WeatherForecastOption.TEMPERATURE,
                    forecastSports = WeatherForecastSport.entries,
                    infoItems = emptyList(),
                    dailyList = emptyList(),
                    dates = emptyList(),
                    weatherDay = null,
                    hourly = null,
                    currentWeather = null,
                    isLoading = true,
                    errorMessage = null,
                )
            )
        forecastFlow = forecastState.asStateFlow()

        selectedDayFlow = forecastState.map { it.day }

        // The day after the selected one, used as the end of the forecast window
        dayWeatherFlow =
            selectedDayFlow
                .map {
                    // plusDays(1) keeps the parsed offset, so midnight at +10:00 becomes the next
                    // midnight at +10:00, printed again in ISO form.
                    ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME).plusDays(1).toString()
                }
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.Eagerly,
                    initialValue = ZonedDateTime.parse(
                        day,
                        DateTimeFormatter.ISO_OFFSET_DATE_TIME
                    ).plusDays(1).toString()
                )

        val startDate = U1_2.N()
        val endDate = U1_2.M(9)
        // If either bound is null the date list is empty; otherwise it holds each day from
        // startDate through endDate inclusive, and stays empty when startDate is after endDate.
        if (startDate != null && endDate != null) {
            var date = startDate
            val dates = mutableListOf<ZonedDateTime>()
            // Each entry and each step is normalised with atZoneAtStartOfDay, and the loop ends
            // once the next day passes endDate.
            while (date <= endDate) {
                dates.add(date.atZoneAtStartOfDay())
                date = date.plusDays(1).atZoneAtStartOfDay()
            }
            forecastState.update { it.copy(dates = dates) }
        } else {
            forecastState.update { it.copy(dates = emptyList()) }
        }

        // Loading starts at once; the job is kept for reload.
        loadJob = viewModelScope.launch {
            loadWeather()
        }

    }

    suspend fun loadWeather() {

        // Set again because reload and updateSelectedDay call this after an earlier load has
        // already cleared the flag.
        forecastState.update { it.copy(isLoading = true) }

        try {
            // Without a current event no request is made and loading ends.
            val latitude = ThemeColors.currentEvent.value?.latitude
            val longitude = ThemeColors.currentEvent.value?.longitude
            if (latitude == null || longitude == null) {
                forecastState.update { it.copy(isLoading = false) }
                return
            }

            // The day is read from state at call time, so a day stored by updateSelectedDay is the
            // one requested; ds, the next day, ends the request window.
            val date = forecastFlow.value.day
            val ds = ZonedDateTime.parse(date, DateTimeFormatter.ISO_OFFSET_DATE_TIME).plusDays(1).toString()
            // All requests are started before any await so they run at the same time; their parent
            // is viewModelScope, not the coroutine running this method, so cancelling loadJob only
            // stops the waiting here.
            val currentWeatherDeferred = viewModelScope.async {
                // Only the first returned day is used; an empty result gives null, which leaves
                // the day summary and info rows empty.
                weatherRepository.getDayForecast(
                    latitude, longitude,
                    date, ds, 60
                ).firstOrNull()
            }
            val weatherHourlyDeferred = viewModelScope.async {
                weatherRepository.getHourlyForecast(
                    latitude, longitude,
                    date, ds
                )
            }
            // Current weather is requested only for the now view; otherwise forecast stays null.
            val forecastDeferred = if (isNow) {
                viewModelScope.async {
                    weatherRepository.refreshCurrentWeather(
                        latitude, longitude, 60
                    )
                }
            } else {
                null
            }
            // The alert refresh result is what the state stores as dailyList.
            val rankingDeferred = viewModelScope.async {
                weatherRepository.refreshWeatherAlerts(
                    latitude,
                    longitude,
                )
            }

            // The awaits are in a fixed order but the work already runs in parallel; the first
            // awaited failure jumps to the catch, and later results are not awaited.
            val weatherDay = currentWeatherDeferred.await()
            val weatherHourly = weatherHourlyDeferred.await()
            val forecast = forecastDeferred?.await()
            val dailyList = rankingDeferred.await()

            // Each builder returns empty output when its input is null.
            val infoItems =
                if (isNow) currentInfoItems(forecast) else dailyInfoItems(weatherDay)
            val summary =
                if (isNow) currentWeatherSummary(forecast) else dailyWeatherSummary(weatherDay)


            // Uses the option in state at this moment, so an option picked during loading is
            // applied here.
            val chartEntries: List<DataPoint> =
                toChartEntries(weatherHourly, forecastFlow.value.option)

            // The score returned for the current sport is stored as selectedIndex.
            val bestHourIndex =
                fetchChartData(forecastFlow.value.sport, weatherDay, forecast, weatherHourly)


            // All results go out in one update together with a cleared error, so observers receive
            // them at once.
            forecastState.update {
                it.copy(
                    summary = summary,
                    chartEntries = chartEntries,
                    selectedIndex = bestHourIndex,
                    infoItems = infoItems,
                    dailyList = dailyList,
                    weatherDay = weatherDay,
                    hourly = weatherHourly,
                    currentWeather = forecast,
                    isLoading = false,
                    errorMessage = null
                )
            }

        } catch (e: Exception) {
            // Cancellation from reload or from clearing the ViewModel is rethrown so the coroutine
            // ends instead of being logged as an error.
            if (e is CancellationException) throw e
            // Any other exception from the requests or the builders ends loading and exposes its
            // message. Data from an earlier successful load stays in state.
            AppLogger.error(e, "Error fetching weather data")
            forecastState.update { it.copy(isLoading = false, errorMessage = e.message) }
        }
    }

    /**
     * Each hour becomes a point at its hour of day, 0 to 23, with its condition icon, and y is the
     * field for the option. Precipitation and UV index are raised to at least 0.5, so an hour with
     * 0 plots at 0.5 while 2.0 stays 2.0.
     */
    private fun toChartEntries(
        weatherHourly: List<WeatherHourly>,
        option: WeatherForecastOption,
    ): List<DataPoint> {
        return when (option) {
            WeatherForecastOption.TEMPERATURE -> weatherHourly.map {
                DataPoint(
                    x = it.dateTime.hour.toDouble(),
                    y = it.temperature,
                    pointDrawable = it.conditionCode.iconRes
                )
            }

            WeatherForecastOption.WIND_SPEED -> weatherHourly.map {
                DataPoint(
                    x = it.dateTime.hour.toDouble(),
                    y = it.windSpeed,
                    pointDrawable = it.conditionCode.iconRes
                )
            }

            WeatherForecastOption.PRECIPITATION -> weatherHourly.map {
                DataPoint(
                    x = it.dateTime.hour.toDouble(),
                    y = max(0.5, it.precipitationAmount),
                    pointDrawable = it.conditionCode.iconRes
                )
            }

            WeatherForecastOption.HUMIDITY -> weatherHourly.map {
                DataPoint(
                    x = it.dateTime.hour.toDouble(),
                    y = it.humidity,
                    pointDrawable = it.conditionCode.iconRes
                )
            }

            WeatherForecastOption.UV_INDEX -> weatherHourly.map {
                DataPoint(
                    x = it.dateTime.hour.toDouble(),
                    y = max(0.5, it.uvIndex.toDouble()),
                    pointDrawable = it.conditionCode.iconRes
                )
            }
        }
    }

    /**
     * Builds the score inputs from current weather in the now view, else from the day, with
     * temperature as the mean of max and min, so 12 and 20 give 16. Missing values become 0.0 and
     * the condition CLEAR, and the returned Int is the value stored as selectedIndex.
     */
    private suspend fun fetchChartData(
        sport: WeatherForecastSport,
        weatherDay: WeatherDay?,
        currentWeather: CurrentWeatherEntity?,
        hourly: List<WeatherHourly>,
    ): Int {
        val (temperature, humidity, windSpeed, precipitation, condition) = if (isNow) {
            ChartInputs(
                currentWeather?.temperature ?: 0.0,
                currentWeather?.humidity ?: 0.0,
                currentWeather?.windSpeed ?: 0.0,
                currentWeather?.precipitationIntensity ?: 0.0,
                currentWeather?.conditionCode ?: WeatherCondition.CLEAR
            )
        } else {
            ChartInputs(
                ((weatherDay?.temperatureMax ?: 0.0) + (weatherDay?.temperatureMin ?: 0.0)) / 2.0,
                weatherDay?.humidity ?: 0.0,
                weatherDay?.windSpeed ?: 0.0,
                weatherDay?.precipitationAmount ?: 0.0,
                weatherDay?.conditionCode ?: WeatherCondition.CLEAR
            )
        }
        return weatherRepository.computeSportScore(
            hourly,
            sport,
            temperature,
            humidity,
            windSpeed,
            precipitation,
            condition,
            isNow
        )
    }


    /**
     * Joins resource strings: temperature with the lowercased condition, a feels-like part, wind,
     * and an intensity part. The apparent temperature is cut toward zero by toInt, so 21.7 gives
     * 21º in the Celsius branch.
     */
    private fun currentWeatherSummary(
        forecast: CurrentWeatherEntity?,
    ): String {
        if (forecast == null) return ""


        val temperatureString = forecast.getFormattedTemperature()
        val apparentTemperature = forecast.temperatureApparent
        val apparentTemperatureString = when (AppPreferences.temperatureUnit) {
            UnitTemperature.CELSIUS -> "${apparentTemperature.toInt()}\u00ba"
            UnitTemperature.FAHRENHEIT -> "${b_2.e0(apparentTemperature).toInt()}\u00ba"
        }

        val layoutWeather = application.getString(
            R.string.current_weather_summary_main, temperatureString,
            application.getString(forecast.conditionCode.description).lowercase()
        )

        // The feels-like part is added only when its text differs from the temperature text, so
        // equal whole-degree values print once.
        val textSummary = if (apparentTemperatureString != temperatureString) layoutWeather + application.getString(
            R.string.current_weather_summary_feels_like,
            apparentTemperatureString
        ) else layoutWeather

        val layoutWeatherSummary = textSummary + application.getString(
            R.string.current_weather_summary_wind,
            forecast.getFormattedWindSpeed(application)
        )

        // An intensity such as 0.01 adds the intensity part; 0.0 leaves it out.
        return if (forecast.precipitationIntensity > 0.009) {
            layoutWeatherSummary + application.getString(
                R.string.current_weather_summary_intensity,
                "${forecast.precipitationIntensity} in/h"
            )
        } else layoutWeatherSummary
    }

    /**
     * Day summary with the date as short weekday and day of month, condition, min and max text and
     * wind. A rain part is added only when precipitationChance is above 0.5, shown as a whole
     * percent, so 0.75 prints 75 and exactly 0.5 adds nothing.
     */
    private fun dailyWeatherSummary(weatherDay: WeatherDay?): String {
        if (weatherDay == null) return ""
        val textRace = application.getString(
            R.string.weather_summary_main,
            format("EEE dd", weatherDay.date),
            application.getString(weatherDay.conditionCode.description).lowercase(),
            weatherDay.temperatureMinText,
            weatherDay.temperatureMaxText
        )
        val textWind = textRace + application.getString(
            R.string.weather_summary_wind_info,
            weatherDay.getWindSpeedText(application)
        )
        return if (weatherDay.precipitationChance > 0.5)
            textWind + application.getString(
                R.string.weather_summary_rain_info,
                (weatherDay.precipitationChance * 100).toInt(),
                weatherDay.precipitationAmount
            )
        else textWind
    }


    /**
     * Rows for the now view in enum order, leaving out both rain rows and UV. The when has no
     * else, so it must name every entry even though the filtered ones never reach it. Humidity is
     * a fraction, so 0.63 shows 63%.
     */
    private fun currentInfoItems(forecast: CurrentWeatherEntity?): List<WeatherInfo> {
        if (forecast == null) return emptyList()
        return WeatherInfoCondition.entries.filter {
            it != WeatherInfoCondition.RAIN_CHANCE && it != WeatherInfoCondition.RAIN_AMOUNT
                    && it != WeatherInfoCondition.UV_INDEX
        }
            .map { condition ->
                WeatherInfo(
                    resId = condition.resId,
                    title = condition.titleRes,
                    subtitle = when (condition) {
                        WeatherInfoCondition.TEMPERATURE -> forecast.getFormattedTemperature()
                        WeatherInfoCondition.RAIN_CHANCE -> "N/A"
                        WeatherInfoCondition.RAIN_AMOUNT -> "N/A"
                        WeatherInfoCondition.WIND_SPEED -> forecast.getFormattedWindSpeed(
                            application
                        )

                        WeatherInfoCondition.UV_INDEX -> forecast.uvIndex.toString()
                        WeatherInfoCondition.HUMIDITY -> "${(forecast.humidity * 100).toInt()}%"
                        WeatherInfoCondition.VISIBILITY -> "${forecast.visibility} m"
                        WeatherInfoCondition.PRESSURE -> "${forecast.pressure} inHg"
                    },
                )
            }
    }

    /**
     * Rows for a day: every condition except visibility and pressure, which would fall to the else
     * branch. Temperature shows as min - max text and rain chance as a whole percent.
     */
    private fun dailyInfoItems(weatherDay: WeatherDay?): List<WeatherInfo> {
        if (weatherDay == null) return emptyList()
        return WeatherInfoCondition.entries.filter {
            it != WeatherInfoCondition.VISIBILITY && it != WeatherInfoCondition.PRESSURE
        }
            .map { condition ->
                WeatherInfo(
                    resId = condition.resId,
                    title = condition.titleRes,
                    subtitle = when (condition) {
                        WeatherInfoCondition.TEMPERATURE -> "${weatherDay.temperatureMinText} - ${weatherDay.temperatureMaxText}"
                        WeatherInfoCondition.RAIN_CHANCE -> "${(weatherDay.precipitationChance * 100).toInt()}%"
                        WeatherInfoCondition.RAIN_AMOUNT -> "${weatherDay.precipitationAmount} in/h"
                        WeatherInfoCondition.WIND_SPEED -> weatherDay.getWindSpeedText(application)

                        WeatherInfoCondition.UV_INDEX -> weatherDay.maxUvIndex.toString()
                        WeatherInfoCondition.HUMIDITY -> "${(weatherDay.humidity * 100).toInt()}%"
                        else -> "N/A"
                    },
                )
            }
    }

    // The sheet's state under the name its content lambdas read
    val state: StateFlow<WeatherForecastBottomSheetState> get() = forecastFlow
    /** The sport whose performance forecast the sheet shows (ContentRenderer's forecast branch): its score for the loaded weather. */
    fun updateSelectedPerformanceForecastSport(sport: WeatherForecastSport) {
        // The sport is stored first, then the score is computed in a new coroutine from the
        // weather in state at call time; a load finishing later writes its own score over it.
        forecastState.update { it.copy(sport = sport) }
        val state = forecastFlow.value
        viewModelScope.launch {
            val score = fetchChartData(sport, state.weatherDay, state.currentWeather, state.hourly.orEmpty())
            forecastState.update { it.copy(selectedIndex = score) }
        }
    }

    /** The option (temperature, wind ...) the hourly chart shows: its points from the loaded hours. */
    fun updateHourlyForecastSelection(option: WeatherForecastOption) {
        // Computed inside update from that state's hours, so the option and its points change
        // together; with no hours loaded the chart is empty.
        forecastState.update { it.copy(option = option, chartEntries = toChartEntries(it.hourly.orEmpty(), option)) }
    }

    /** A day picked in the sheet: its weather is loaded. */
    fun updateSelectedDay(day: ZonedDateTime) {
        // Stored in ISO offset form, the form loadWeather parses back.
        forecastState.update { it.copy(day = day.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)) }
        reload()
    }

    /** Loads the selected day again (also the footer's Retry, FragmentAction kind 6); a load still running is cancelled. */
    fun reload() {
        // A cancelled load that is still waiting rethrows the CancellationException and so does
        // not write its results.
        loadJob?.cancel()
        loadJob = viewModelScope.launch { loadWeather() }
    }
}
