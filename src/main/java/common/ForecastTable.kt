package common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.data.model.WeatherCondition

/**
 * The current weather over a map (app/compare/ScreenContentLambda kinds 3 and else): the
 * condition's icon and text, the wind in [windColor] and the humidity in one row; a tap runs
 * [onClick] (the forecast of the day). [date] identifies the reading.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ForecastTable(
    condition: WeatherCondition,
    wind: String,
    date: String,
    humidity: String,
    conditionImageResource: Int,
    windColor: Color,
    onClick: () -> Any?,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (conditionImageResource != 0) {
            Image(painterResource(conditionImageResource), null, Modifier.size(32.dp))
        }
        Column(Modifier.weight(1f)) {
            Text(stringResource(condition.description), style = MaterialTheme.typography.body1)
            Text(humidity, style = MaterialTheme.typography.caption)
        }
        Text(wind, color = windColor, style = MaterialTheme.typography.body1)
    }
}
