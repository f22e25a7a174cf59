package app.weather

import app.display.CurrentWeatherEntity
import app.display.DataPoint
import app.display.WeatherAlertEntity
import app.display.WeatherDay
import app.display.WeatherHourly
import java.time.ZonedDateTime
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/**
 * What the weather forecast sheet shows: the chosen day (ISO offset date-time), the summary text,
 * the chart points of the chosen option, the best hour for the chosen sport, the info items, the
 * alerts for the place, the days to pick from and the loaded data. WeatherForecastViewModel
 * replaces it with copy on every change.
 */
data class WeatherForecastBottomSheetState(
    val day: String,
    val summary: String,
    val chartEntries: List<DataPoint>,
    val selectedIndex: Int,
    val sport: WeatherForecastSport,
    val option: WeatherForecastOption,
    val forecastSports: List<WeatherForecastSport>,
    val infoItems: List<WeatherInfo>,
    val dailyList: List<WeatherAlertEntity>,
    val dates: List<ZonedDateTime>,
    val weatherDay: WeatherDay?,
    val hourly: List<WeatherHourly>?,
    val currentWeather: CurrentWeatherEntity?,
    val isLoading: Boolean,
    val errorMessage: String?,
) {
    /** The chosen day, under the name the forecast chart (ChannelReadBlock) stores with its series. */
    val date: String get() = day

    /** The chart points, under the name the forecast chart's data collector reads. */
    val dataPoints: List<app.display.DataPoint> get() = chartEntries
}
