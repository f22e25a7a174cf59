/*
 * Draws a strip of option chips over a line chart. There is one chip for each
 * WeatherForecastOption entry, in declaration order, and the chip equal to [option] is
 * highlighted. The chart draws whatever [producer] holds, so its series change only when the
 * producer is fed elsewhere. No selection is stored here: a tap only reports the entry, and the
 * highlight moves once the caller passes the new option back in.
 */
package app.weather

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import theme.LocalThemeColors

/**
 * The forecast sheet's hourly chart (WeatherForecastContent2): the options it can show, the chosen
 * [option] in the event's colour (a tap hands an option to [onOptionSelected]), over the line chart
 * of [producer]'s series (ForecastDataCollector fills it from [points], the day under [extraKey]).
 * The temperatures are in [unit].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HourlyForecastChart(
    producer: CartesianChartModelProducer,
    option: WeatherForecastOption,
    extraKey: ExtraStore.Key<Any>,
    points: List<Any>,
    unit: UnitTemperature,
    onOptionSelected: (Any?) -> Unit,
) {
    Column(Modifier.padding(8.dp)) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Chips are counted from the entry list and looked up by index, so adding an option to
            // the enum adds a chip with no change here.
            items(WeatherForecastOption.entries.size) { index ->
                val entry = WeatherForecastOption.entries[index]
                val selected = entry == option
                // Unspecified lets the label fall back to the ambient content colour on the light
                // grey chip. On the accent fill the label is white, matching the icon's tint.
                val color = if (selected) Color.White else Color.Unspecified
                // Clipping comes before the background so the fill takes the rounded shape.
                // Clickable comes before padding so the padded area is part of the touch target.
                Row(
                    Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(if (selected) LocalThemeColors.current.accent else Color.LightGray.copy(alpha = 0.3f))
                        .clickable { onOptionSelected(entry) }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(painterResource(entry.resId), contentDescription = null, modifier = Modifier.size(16.dp), tint = if (selected) Color.White else Color.DarkGray)
                    Text(stringResource(entry.stringRes), color = color, modifier = Modifier.padding(start = 4.dp))
                }
            }
        }
        // The chart is remembered with a single line layer, and the host redraws it whenever the
        // producer publishes a new model.
        CartesianChartHost(rememberCartesianChart(rememberLineCartesianLayer()), producer)
    }
}
