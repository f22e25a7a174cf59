package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A day of the explore screen's forecast row (app/weather2/WeatherForecastItems, type 1) in
 * [composer]'s composition: its [day], the condition's icon and the highest and lowest temperature;
 * [modifier] makes it open the day.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun WeatherDayItem(modifier: Modifier, day: String, maxTemp: String, minTemp: String, iconRes: Int, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        Column(modifier.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(day, style = MaterialTheme.typography.body2)
            Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(32.dp))
            Text(maxTemp, style = MaterialTheme.typography.body1)
            Text(minTemp, style = MaterialTheme.typography.caption)
        }
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
