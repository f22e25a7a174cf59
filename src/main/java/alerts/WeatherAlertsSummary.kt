/*
 * Renders a one-line alert summary: a warning icon, followed by text that fills the count and the
 * severity's own label into one string resource.
 */
package alerts

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.WeatherAlertSeverity

/**
 * The forecast sheet's alert line (app/weather/WeatherForecastContent2): how many alerts there are
 * and the most serious one's [severity]; the sheet makes it open the alerts.
 */
@Composable
fun WeatherAlertsSummary(modifier: Modifier, count: Int, severity: WeatherAlertSeverity) {
    // The caller's modifier comes first, with 8 dp of vertical padding added, and the row centres
    // the icon and text vertically.
    Row(modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The end padding is applied inside the 24 dp size, so the icon draws smaller and leaves a
        // gap before the text.
        Icon(Icons.Filled.Warning, contentDescription = null, modifier = Modifier.size(24.dp).padding(end = 4.dp))
        Text(stringResource(R.string.weather_alerts_summary, count, stringResource(severity.stringRes)), style = MaterialTheme.typography.body1)
    }
}
