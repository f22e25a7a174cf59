package forecast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/**
 * The explore screen's performance forecast for today (app/compare/ScreenContentLambda kind 5,
 * shown while a day of the forecast is today, [dayIndex]): the sports to pick from, the chosen one
 * in [accent]; a tap hands the sport to [onSportSelected].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PerformanceForecast(
    dayIndex: Int,
    accent: Color,
    onSportSelected: (WeatherForecastSport) -> Unit,
    sports: List<WeatherForecastSport>,
    selectedSport: WeatherForecastSport,
) {
    Row(Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        sports.forEach { sport ->
            Text(
                stringResource(sport.stringRes),
                modifier = Modifier.clickable { onSportSelected(sport) },
                color = if (sport == selectedSport) accent else Color.Unspecified,
                style = MaterialTheme.typography.body1,
            )
        }
    }
}
