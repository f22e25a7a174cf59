/*
 * Draws one weather row: a temperature icon, a wind arrow tinted windColor, and a humidity icon,
 * each with its text and separated by fixed spacers.
 */
package tracking

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.common.WeatherIcon
import app.theme.ColorPalette
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

@Composable
fun WeatherItemContent(
    temperatureIcon: Int,
    highlighted: Boolean,
    temperature: String,
    windColor: Color,
    windSpeed: String,
    windDegrees: Int,
    humidity: String
) {
    // One 8 dp value is both the row's padding and the gap between icons.
    val spacerSize = 8.dp
    Row(
        modifier = Modifier.padding(horizontal = spacerSize, vertical = spacerSize),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Highlighting switches the temperature and humidity icons from secondary to primary; the
        // wind arrow keeps windColor either way.
        val iconColor = if (highlighted) ColorPalette.primary else ColorPalette.secondary
        WeatherIcon(temperatureIcon, iconColor, temperature)

        Spacer(Modifier.width(spacerSize))

        // the arrow is rotated to the wind direction
        WeatherIcon(R.drawable.ic_arrow_up, windColor, windSpeed, windDegrees.toFloat())

        Spacer(Modifier.width(spacerSize))

        // Same highlight rule as iconColor, evaluated inline.
        WeatherIcon(
            R.drawable.ic_humidity,
            if (highlighted) ColorPalette.primary else ColorPalette.secondary,
            humidity
        )
    }
}
