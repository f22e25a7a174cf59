package nu.veldezo.event_core.feature.weather

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.callbacks.FragmentCallback
import app.weather.WeatherForecastViewModel
import app.weather2.WeatherViewModel
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The Material theme the weather sheets draw their Compose content in; light unless asked for
 * the dark colours.
 */
@Composable
fun TracxTheme(useDarkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(colors = if (useDarkTheme) darkColors() else lightColors()) {
        Surface(content = content)
    }
}

/**
 * The forecast sheet: the day (or "now"), the summary, the conditions, the performance forecast
 * for the sports and the alerts for the event's place, from WeatherForecastViewModel's state.
 */
@Composable
fun WeatherForcastSheetContent(viewModel: WeatherForecastViewModel) {
    val state by viewModel.forecastFlow.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = if (viewModel.isNow) stringResource(R.string.now) else dayTitle(state.day),
            style = MaterialTheme.typography.h6,
        )
        if (state.isLoading) {
            CircularProgressIndicator()
        } else if (state.errorMessage != null) {
            Text(stringResource(R.string.error_read_message))
        }
        if (state.summary.isNotEmpty()) {
            Text(stringResource(R.string.daily_summary), style = MaterialTheme.typography.subtitle1)
            Text(state.summary)
        }
        if (state.infoItems.isNotEmpty()) {
            Text(stringResource(R.string.conditions), style = MaterialTheme.typography.subtitle1)
            state.infoItems.forEach { info ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(painterResource(info.resId), contentDescription = null, modifier = Modifier.size(24.dp))
                    Spacer(Modifier.padding(4.dp))
                    Text(stringResource(info.title), modifier = Modifier.weight(1f))
                    Text(info.subtitle)
                }
            }
        }
        if (!state.isLoading && state.selectedIndex >= 0) {
            Text(stringResource(R.string.weather_performance_forecast), style = MaterialTheme.typography.subtitle1)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(state.sport.resId), contentDescription = null, modifier = Modifier.size(24.dp))
                Spacer(Modifier.padding(4.dp))
                Text(stringResource(state.sport.stringRes), modifier = Modifier.weight(1f))
                Text(state.selectedIndex.toString())
            }
        }
        if (state.dailyList.isNotEmpty()) {
            Text(stringResource(R.string.alerts), style = MaterialTheme.typography.subtitle1)
            // A tap on an alert opens its detail sheet (FragmentCallback 13, as the forecast content hands it on)
            val view = LocalView.current
            state.dailyList.forEach { alert ->
                Text(alert.description, modifier = Modifier.clickable { FragmentCallback(13, FragmentManager.findFragment<Fragment>(view)).invoke(alert) })
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * The alert sheet: each weather alert for the event's place with its severity, source and text.
 */
@Composable
fun WeatherAlertDetailContent(viewModel: WeatherViewModel) {
    val state by viewModel.alerts.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(stringResource(R.string.alerts), style = MaterialTheme.typography.h6)
        state.weatherAlerts.forEach { alert ->
            Text(alert.severity.name, style = MaterialTheme.typography.subtitle1)
            if (alert.source.isNotEmpty()) {
                Text(alert.source, style = MaterialTheme.typography.caption)
            }
            Text(alert.description)
        }
        Spacer(Modifier.height(16.dp))
    }
}

/** The day as "Monday 1 May"; the text as given when it is no ISO offset date-time. */
private fun dayTitle(day: String): String =
    try {
        ZonedDateTime.parse(day, DateTimeFormatter.ISO_OFFSET_DATE_TIME).format(DateTimeFormatter.ofPattern("EEEE d MMMM"))
    } catch (e: Exception) {
        day
    }
