package app.weather

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.display.WeatherAlertEntity
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The weather forecast sheet's content as ContentRenderer's forecast branch (kind 6) shows it: the
 * day and its summary, the options the hourly chart can show (the chosen one marked), the sports
 * of the performance forecast when offered, the info items and the alerts. A tap on an option,
 * sport or alert hands it on; the title row closes the sheet ([onSheetAction]).
 */
object WeatherForecastContent3 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun show(
        chartProducer: Any?, day: ZonedDateTime, label: String, entries: List<*>, selectedIndex: Int, weatherDay: Any?,
        onSportSelected: (WeatherForecastSport) -> Unit, onOptionSelected: (WeatherForecastOption) -> Unit,
        sport: WeatherForecastSport, option: WeatherForecastOption, hourly: List<*>?, info: List<WeatherInfo>,
        chartExtras: Any?, temperatureUnit: Any?, onSheetAction: () -> Unit, onDaySelected: (ZonedDateTime) -> Unit,
        onAlert: (Any?) -> Unit, showPerformanceForecast: Boolean, alerts: List<WeatherAlertEntity>,
        composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            Content(day, label, onSportSelected, onOptionSelected, sport, option, info, onSheetAction, onAlert, showPerformanceForecast, alerts)
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun Content(
        day: ZonedDateTime, label: String, onSportSelected: (WeatherForecastSport) -> Unit,
        onOptionSelected: (WeatherForecastOption) -> Unit, sport: WeatherForecastSport, option: WeatherForecastOption,
        info: List<WeatherInfo>, onSheetAction: () -> Unit, onAlert: (Any?) -> Unit, showPerformanceForecast: Boolean,
        alerts: List<WeatherAlertEntity>,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                day.format(DateTimeFormatter.ofPattern("EEEE d MMMM")),
                style = MaterialTheme.typography.h6,
                modifier = Modifier.clickable { onSheetAction() },
            )
            if (label.isNotEmpty()) Text(label)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                WeatherForecastOption.entries.forEach { entry ->
                    val title = stringResource(entry.stringRes)
                    Text(
                        if (entry == option) "[$title]" else title,
                        modifier = Modifier.clickable { onOptionSelected(entry) },
                    )
                }
            }
            if (showPerformanceForecast) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    WeatherForecastSport.entries.forEach { entry ->
                        val title = stringResource(entry.stringRes)
                        Text(
                            if (entry == sport) "[$title]" else title,
                            modifier = Modifier.clickable { onSportSelected(entry) },
                        )
                    }
                }
            }
            info.forEach { item ->
                Text("${stringResource(item.title)}: ${item.subtitle}", style = MaterialTheme.typography.body2)
            }
            if (alerts.isNotEmpty()) {
                Text(stringResource(R.string.alerts), style = MaterialTheme.typography.subtitle1)
                alerts.forEach { alert ->
                    Text(alert.description, modifier = Modifier.fillMaxWidth().clickable { onAlert(alert) })
                }
            }
        }
    }
}
