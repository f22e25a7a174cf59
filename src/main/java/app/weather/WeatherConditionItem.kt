/*
 * Lays out one forecast condition as an icon beside a caption-style title above its value.
 */
package app.weather

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** One of the forecast sheet's conditions (WeatherForecastContent2): a [WeatherInfo]'s icon, title and value. */
@Composable
fun WeatherConditionItem(condition: Any) {
    // The parameter is typed Any, but anything other than a WeatherInfo fails here with a
    // ClassCastException.
    val info = condition as WeatherInfo
    // The fixed 160dp width keeps every item equally wide, whatever the length of its text.
    Row(Modifier.width(160.dp).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The end padding is taken inside the 24dp size, so the icon gets 20dp of width plus a 4dp
        // gap before the text.
        Icon(painterResource(info.resId), contentDescription = null, modifier = Modifier.size(24.dp).padding(end = 4.dp))
        Column {
            Text(stringResource(info.title), style = MaterialTheme.typography.caption)
            Text(info.subtitle, style = MaterialTheme.typography.body1)
        }
    }
}
