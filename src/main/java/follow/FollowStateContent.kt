package follow

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * The follow state over a screen (tracking/TrackingMapContent kind 0 calls kind 4 with whether the
 * map follows the athletes and the map's fragment): while following, the Following label.
 */
@Composable
fun FollowStateContent(kind: Int, firstArg: Any?, secondArg: Any?) {
    if (firstArg == true) {
        Text(stringResource(R.string.explore_following), Modifier.padding(8.dp), style = MaterialTheme.typography.body1)
    }
}
