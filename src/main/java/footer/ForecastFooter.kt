/*
 * Draws one row with the forecast's source credit as a caption at the start and a Retry text
 * button at the end; the button only calls the onRetry it is given and keeps no state.
 */
package footer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * The forecast sheet's footer (app/weather/WeatherForecastContent2): where the forecast comes
 * from, and Retry, which loads it again ([onRetry]).
 */
@Composable
fun ForecastFooter(modifier: Modifier, onRetry: () -> Unit) {
    // SpaceBetween pushes the caption and the button to opposite edges, and vertical centring
    // lines up the small caption with the taller button.
    Row(modifier, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.weather_forecast_source), style = MaterialTheme.typography.caption)
        TextButton(onClick = onRetry) { Text(stringResource(R.string.weather_forecast_retry)) }
    }
}
