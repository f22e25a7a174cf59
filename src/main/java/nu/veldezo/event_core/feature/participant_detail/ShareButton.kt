package nu.veldezo.event_core.feature.participant_detail

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** The participant detail's share button (before and during the race); a tap runs [onClick]. */
@Composable
fun ShareButton(onClick: () -> Unit) {
    Button(onClick = onClick) {
        Text(stringResource(R.string.selfie_action_share))
    }
}
