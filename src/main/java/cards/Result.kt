/*
 * Draws a full-width card with a bold title and a body line taken from string resources, with the
 * whole card passing taps to onClick.
 */
package cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** The timeline's card that opens the organiser's chat for personal information; a tap runs [onClick]. */
@Composable
fun InfoCard(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The caller's modifier comes first, so its sizing or padding sits outside the full width and
    // the click area; the 16 dp padding lies inside the card, within the touch target.
    Card(modifier = modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(R.string.personalise_your_race_journey), fontWeight = FontWeight.Bold)
            Text(text = stringResource(R.string.enter_your_preferences_and_start_a_chat_for_more_personalised_information))
        }
    }
}
