/*
 * Draws one day cell for the forecast picker as a rounded Compose column. Selection switches both
 * the background, theme accent versus faint gray, and the text colour.
 */
package days

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import theme.LocalThemeColors

/** The forecast sheet's day picker items (app/weather/DayHeaderContent). */
object BundleFactory {
    /** A day of the picker: its weekday and day of month, the chosen one ([isSelected]) in the event's colour; a tap runs [onClick]. */
    @Composable
    fun DayItem(day: ZonedDateTime, isSelected: Boolean, onClick: () -> Unit) {
        // Unspecified lets each Text fall back to its style's colour or the surrounding content
        // colour.
        val color = if (isSelected) Color.White else Color.Unspecified
        // Modifier order matters here. clip comes before background so the fill is rounded, and
        // padding comes after clickable so the padded area is tappable too.
        Column(
            Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(if (isSelected) LocalThemeColors.current.accent else Color.LightGray.copy(alpha = 0.3f))
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The pattern carries no locale, so the weekday uses the device default, for example
            // "Mon". The day of month below is unpadded, for example "7".
            Text(day.format(DateTimeFormatter.ofPattern("EEE")), color = color, style = MaterialTheme.typography.caption)
            Text(day.dayOfMonth.toString(), color = color, style = MaterialTheme.typography.h6)
        }
    }
}
