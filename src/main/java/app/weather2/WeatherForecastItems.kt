/*
 * Renders one lazy list row by index, choosing its content from type. With type 0, items is read
 * as weather alerts and handler as the alert click callback. With any other value, items is read
 * as forecast days and handler as the ExploreFragment. invoke builds the row as a composable block
 * and runs it straight away with the composer it receives, so items, handler and type must agree
 * before any row is drawn.
 */
package app.weather2

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.display.WeatherAlertEntity
import app.display.WeatherDay
import app.format.DateFormatter
import app.ui.WeatherDayItem
import com.google.android.gms.internal.measurement.q1_2
import java.time.format.FormatStyle
import kotlin.jvm.functions.Function4
import nu.veldezo.event_core.feature.explore.ExploreFragment

/**
 * Lazy list item content: [type] 0 shows a weather alert, any other value a forecast day.
 */
class WeatherForecastItems(
    private val items: List<Any>,
    private val handler: Any,
    private val type: Int,
) : Function4<Any, Int, Composer, Int, Unit> {
    override fun invoke(p1: Any, index: Int, p3: Composer, p4: Int) {
        val content: @Composable () -> Unit = {
        if (type == 0) {
            val item = items[index] as WeatherAlertEntity
            val onAlertClick = handler as (WeatherAlertEntity) -> Unit
            // Missing issue or expiry times show "N/A". The click lambda is remembered per
            // callback and item, so recompositions reuse it until either of them changes.
            q1_2.c(
                alertText = item.description,
                severity = item.severity.stringRes.let { stringResource(id = it) },
                areas = item.source,
                issuedTime = item.issuedTime?.let {
                    DateFormatter.formatDate(
                        it,
                        FormatStyle.MEDIUM
                    )
                } ?: "N/A",
                expireTime = item.expireTime?.let {
                    DateFormatter.formatDate(
                        it,
                        FormatStyle.MEDIUM
                    )
                } ?: "N/A",
                onClick = remember(onAlertClick, item) { { onAlertClick(item) } },
                composer = p3,
                changed = 0
            )
        } else {
            // Any nonzero type, negative values included, takes this branch, and index must lie
            // within items.
            val item = items[index] as WeatherDay
            val fragment = handler as ExploreFragment
            // A tap on the row passes this day to the fragment's onWeatherDayClick.
            WeatherDayItem(
                modifier = Modifier.clickable {
                    fragment.onWeatherDayClick(item)
                },
                day = DateFormatter.formatPattern("EEE dd", item.date),
                maxTemp = item.temperatureMaxText,
                minTemp = item.temperatureMinText,
                iconRes = item.conditionCode.iconRes,
                composer = p3,
                changed = 0
            )
        }
        }
        (content as (Composer, Int) -> Unit)(p3, 0)
    }
}
