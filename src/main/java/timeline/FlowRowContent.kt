/*
 * Emits FlowRow children from an untyped list, casting each item to the type that the kind code
 * implies. The three outputs are statistic items with thin vertical dividers between them, weather
 * items that split the row width by equal weight, or remote images in equal-width 40 dp boxes. An
 * item of the wrong type throws ClassCastException at its cast.
 */
package timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.BasicStatistics
import statistics.StatisticItem
import app.weather.WeatherInfo
import weatherui.WeatherItem

// kind selects the row content: 0 statistics with dividers, 1 weather items in two columns, else image urls.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.FlowRowContent(content: List<*>, kind: Int) {
    when (kind) {
        0 -> {
            content.forEachIndexed { index, item ->
                val statistics = item as BasicStatistics
                StatisticItem(label = statistics.subtitle, value = statistics.value.toString())
                // Dividers go only between items. With three items, indexes 0 and 1 get a divider
                // and index 2 does not, so two are drawn; an empty list draws nothing.
                if (index != content.lastIndex) {
                    Box(
                        Modifier
                            .height(40.dp)
                            .width(1.dp)
                            .background(MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
                    )
                }
            }
        }
        1 -> {
            for (item in content) {
                val weatherInfo = item as WeatherInfo
                // Each weather item gets weight 1, so items in the same row share its width
                // equally. The title is a string resource resolved here, while the subtitle is
                // passed through unchanged.
                WeatherItem(Modifier.weight(1f), weatherInfo.resId, stringResource(weatherInfo.title), weatherInfo.subtitle)
            }
            // Fills the empty cell so the last item keeps its column width
            if (content.size % 2 != 0) {
                // With an odd count such as five, this spacer gives the last item an equal-weight
                // partner instead of leaving it as the only weighted child in its row.
                Spacer(Modifier.weight(1f))
            }
        }
        else -> {
            for (item in content) {
                val url = item as String
                // Each image box gets weight 1 and 95 percent opacity, so the images in a row
                // share its width equally.
                Box(
                    Modifier
                        .weight(1f)
                        .alpha(0.95f)
                        .height(40.dp)
                ) {
                    // Coil loads the url with a 100 ms crossfade and shows the placeholder
                    // drawable until the image arrives. The image is cropped to fill its box and
                    // clipped to corners rounded at 5 percent.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(url)
                            .crossfade(100)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(RoundedCornerShape(5))
                            .align(Alignment.Center),
                        placeholder = painterResource(R.drawable.example_appwidget_preview),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}
