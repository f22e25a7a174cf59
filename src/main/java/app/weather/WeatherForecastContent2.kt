/*
 * Renders one forecast sheet in Compose as a single column. It starts with a drag handle and a day
 * title, then shows a scrollable day strip for dates other than today. After that come headed
 * sections for the hourly chart, weather alerts, performance forecast, daily summary and
 * conditions, followed by a footer with a retry action. All data and callbacks arrive through the
 * constructor, and user taps are reported back only through those callbacks. Section titles come
 * from string resources and are upper-cased with Locale.ROOT, so the casing rules do not change
 * with the device language.
 */
package app.weather

import app.display.WeatherAlertEntity as WeatherAlert
import alerts.WeatherAlertsSummary
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.data.model.UnitTemperature as ChartModel
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.bumptech.glide.e_2
import androidx.compose.material.Card
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import footer.ForecastFooter
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import performance.PerformanceForecast
import theme.LocalThemeColors as LocalAppColors

class WeatherForecastContent2(
    private val isToday: Boolean,
    private val date: ZonedDateTime,
    private val hours: List<ZonedDateTime>,
    private val onHourSelected: (ZonedDateTime) -> Unit,
    private val alerts: List<WeatherAlert>,
    private val onAlertSelected: (ZonedDateTime) -> Unit,
    private val rowCount: Int,
    private val onRowSelected: (WeatherForecastSport) -> Unit,
    private val sport: WeatherForecastSport,
    private val hourlyForecasts: List<Any>,
    private val onRetry: Function0<Unit>,
    private val forecast: CartesianChartModelProducer,
    private val option: WeatherForecastOption,
    private val chartState: ExtraStore.Key<Any>,
    private val rankings: List<Any>,
    private val performance: ChartModel,
    private val onPerformanceSelected: (Any?) -> Unit,
    private val summary: String,
    private val conditions: List<Any>,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        // The column draws one translucent background, at alpha 0.12, behind every section and
        // insets all content by 16dp.
        Column(
            modifier = e_2.x(Modifier.fillMaxWidth(), e_2.o())
                .background(MaterialTheme.colors.c().copy(alpha = 0.12f))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Drag handle
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                // Draws a 32x4dp pill. Its 8dp corner radius is larger than half its height, so
                // both ends are fully rounded.
                Box(
                    Modifier
                        .height(4.dp)
                        .width(32.dp)
                        .background(
                            MaterialTheme.colors.c().copy(alpha = 0.2f),
                            RoundedCornerShape(8.dp),
                        )
                )
            }

            Spacer(Modifier.padding(8.dp))

            // Today shows the localized "now" string. Any other date shows its weekday name, so a
            // Monday under an English locale reads "MONDAY".
            Text(
                text = if (isToday) {
                    stringResource(
                        R.string.now
                    )
                } else {
                    // The weekday name follows the device locale, but the upper-casing uses ROOT
                    // rules.
                    date.dayOfWeek.getDisplayName(
                        TextStyle.FULL,
                        Locale.getDefault(),
                    ).uppercase(Locale.ROOT)
                },
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.b,
            )

            Spacer(Modifier.padding(16.dp))

            // The day strip, its scroll position and its trailing spacer exist only when the sheet
            // is not for today.
            if (!isToday) {
                val listState = rememberLazyListState()
                // Returns -1 when no hour falls on the selected date; the scroll below is then
                // skipped and the row stays at its start.
                val startIndex = hours.indexOfFirst { it.toLocalDate() == date.toLocalDate() }
                if (startIndex >= 0) {
                    // The effect is keyed on Unit, so it scrolls once when this block enters
                    // composition. Later changes to date or hours do not scroll again. For
                    // example, if hours falls on days 1 to 5 and date is day 3, startIndex is 2.
                    LaunchedEffect(Unit) {
                        listState.scrollToItem(startIndex)
                    }
                }
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = listState,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Each item builds its own DayHeaderContent, which marks an item selected when
                    // its calendar date equals the sheet's date.
                    items(hours.size) { index ->
                        DayHeaderContent(hours, date, onHourSelected)(this, index)
                    }
                }

                Spacer(Modifier.padding(16.dp))
            }

            Text(
                text = stringResource(R.string.hourly_forecast).uppercase(Locale.ROOT),
                style = MaterialTheme.typography.g,
            )

            Spacer(Modifier.padding(8.dp))

            // The chart gets the model producer, option, store key, rankings and performance model
            // unchanged, along with the selection callback.
            Card {
                HourlyForecastChart(
                    forecast,
                    option,
                    chartState,
                    rankings,
                    performance,
                    onPerformanceSelected,
                )
            }

            Spacer(Modifier.padding(16.dp))

            // This check also guards the reduce below, which would throw on an empty list.
            if (alerts.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.alerts).uppercase(Locale.ROOT),
                    style = MaterialTheme.typography.g,
                )

                Spacer(Modifier.padding(8.dp))

                // Keeps the severity with the smallest rankOfSeverity, and on ties the earlier
                // one. For example, ranks 3, 1, 2 reduce to 3 vs 1 → 1, then 1 vs 2 → 1.
                val mostSeriousAlert =
                    alerts.map { it.severity }.reduce { acc, current ->
                        if (acc.rankOfSeverity > current.rankOfSeverity) {
                            current
                        } else {
                            acc
                        }
                    }

                // A tap anywhere on the summary reports the sheet's date, not an individual alert.
                WeatherAlertsSummary(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onAlertSelected(date) },
                    alerts.size,
                    mostSeriousAlert,
                )

                Spacer(Modifier.padding(16.dp))
            }

            Text(
                text = stringResource(
                    R.string.weather_performance_forecast,
                ).uppercase(Locale.ROOT),
                style = MaterialTheme.typography.g,
            )

            Spacer(Modifier.padding(8.dp))

            // The accent colour is read from the LocalAppColors composition local at this point,
            // so it follows whichever theme is provided above this composable.
            PerformanceForecast(
                rowCount,
                LocalAppColors.current.accent,
                onRowSelected,
                sport,
                hourlyForecasts,
            )

            Spacer(Modifier.padding(16.dp))

            Text(
                text = stringResource(R.string.daily_summary).uppercase(Locale.ROOT),
                style = MaterialTheme.typography.g,
            )

            Spacer(Modifier.padding(8.dp))

            // The summary string is shown as given, with no formatting or upper-casing.
            Card {
                Text(text = summary)
            }

            Spacer(Modifier.padding(16.dp))

            Text(
                text = stringResource(R.string.conditions).uppercase(Locale.ROOT),
                style = MaterialTheme.typography.g,
            )

            Spacer(Modifier.padding(8.dp))

            // Wraps after at most two items and centres each row. For example, five conditions lay
            // out as rows of 2, 2 and 1.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                maxItemsInEachRow = 2,
            ) {
                conditions.forEach { condition ->
                    WeatherConditionItem(condition)
                }
            }

            Spacer(Modifier.padding(16.dp))

            // The footer is the last element, and its only action is the onRetry callback.
            ForecastFooter(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                onRetry,
            )
        }
    }
}
