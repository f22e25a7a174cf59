package exploreui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.display.WeatherDay
import app.explore.ExploreMessageProvider
import app.explore.ForecastState
import nu.veldezo.event_core.feature.explore.ExploreFragment
import java.time.format.DateTimeFormatter

/**
 * The explore screen's forecast row (app/compare/ScreenContentLambda kind 5): one card per forecast
 * day, its weekday, condition icon and highest/lowest temperature; a tap opens the forecast.
 * [kind] 4 is the explore row (the only one).
 */
class ForecastRowContent(
    private val state: ForecastState,
    private val items: List<*>,
    private val fragment: ExploreFragment,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size) { index ->
            val day = items[index] as WeatherDay
            Column(
                Modifier.clickable { ExploreMessageProvider(1, fragment).invoke() }.padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(day.date.format(DateTimeFormatter.ofPattern("EEE")), style = MaterialTheme.typography.body2)
                Image(painterResource(day.conditionCode.iconRes), null, Modifier.size(32.dp))
                Text(day.temperatureMaxText, style = MaterialTheme.typography.body1)
                Text(day.temperatureMinText, style = MaterialTheme.typography.caption)
            }
        }
    }
}
