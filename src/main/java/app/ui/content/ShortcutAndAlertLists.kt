package app.ui.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import app.weather.LazyListContentLambda
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.display.WeatherAlertEntity
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.ListShortcut

/**
 * The participant detail screens' personal links (ContentRenderer kinds 14-16): one row per
 * shortcut, its title and subtitle; a tap hands the shortcut to [onClick].
 */
@Composable
fun PersonalUrlShortcuts(modifier: Modifier?, shortcuts: List<ListShortcut>, onClick: (ListShortcut) -> Unit) {
    Column(modifier = modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        shortcuts.forEach { shortcut ->
            Column(Modifier.fillMaxWidth().clickable { onClick(shortcut) }.padding(vertical = 8.dp)) {
                Text(shortcut.title.orEmpty(), style = MaterialTheme.typography.subtitle1)
                val subtitle = shortcut.subtitle
                if (!subtitle.isNullOrEmpty()) Text(subtitle, style = MaterialTheme.typography.caption)
            }
        }
    }
}

/**
 * The weather alert sheet's list (ContentRenderer kind 7): its title with Close ([onClose]) over
 * the alerts (app/weather/LazyListContentLambda's rows); a tap hands an alert to [onAlert].
 */
@Composable
fun WeatherAlertList(alerts: List<WeatherAlertEntity>, onAlert: (Any?) -> Unit, onClose: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.alerts), style = MaterialTheme.typography.h6, modifier = Modifier.weight(1f))
            TextButton(onClick = onClose) { Text(stringResource(R.string.weather_alerts_close)) }
        }
        LazyColumn { LazyListContentLambda(alerts, onAlert)(this) }
    }
}
