package app.weather2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * A weather alert of the alert sheet (WeatherForecastItems, type 0): its [severity], the [areas]
 * it is for, its text, when it was issued and when it expires; a tap runs [onClick] (its page).
 */
@Composable
fun WeatherAlertItem(alertText: String, severity: String, areas: String, issuedTime: String, expireTime: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        Text(severity, style = MaterialTheme.typography.subtitle1)
        if (areas.isNotEmpty()) Text(areas, style = MaterialTheme.typography.caption)
        Text(alertText, style = MaterialTheme.typography.body1)
        Text(stringResource(R.string.weather_alert_issued, issuedTime), style = MaterialTheme.typography.caption)
        Text(stringResource(R.string.weather_alert_expires, expireTime), style = MaterialTheme.typography.caption)
    }
}
