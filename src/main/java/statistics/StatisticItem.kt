/*
 * Draws its column from the two strings alone and holds no state of its own.
 */
package statistics

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** One statistic of the timeline header: its value above its label, centred. */
@Composable
fun StatisticItem(label: String, value: String, modifier: Modifier = Modifier) {
    // The padding is chained after the caller's modifier, so any size or background the caller
    // sets applies outside the 8 dp.
    Column(modifier.padding(horizontal = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, style = MaterialTheme.typography.h6, fontWeight = FontWeight.Bold)
        Text(label, style = MaterialTheme.typography.caption)
    }
}
