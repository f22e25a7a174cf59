package mapui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDirections
import nu.veldezo.event_core.data.model.Participant

/**
 * The tracking map's overlay pager (app/compare/ScreenContentLambda kind 2): one card per item of
 * the map's actions, paged by [pagerState]. A participant's card shows the name and start number
 * and a tap selects the participant ([onParticipant] with its id); a navigation item's tap goes
 * there ([onNavigate]).
 */
@Composable
fun TrackingMapOverlay(items: List<*>, pagerState: PagerState, onNavigate: (Any?) -> Unit, onParticipant: (Any?) -> Unit) {
    HorizontalPager(state = pagerState) { page ->
        val item = items.getOrNull(page)
        Card(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).clickable {
                when (item) {
                    is Participant -> onParticipant(item.id)
                    is NavDirections -> onNavigate(item)
                    else -> Unit
                }
            },
        ) {
            val text = when (item) {
                is Participant -> listOfNotNull(item.startNumber?.let { "#$it" }, item.fullName).joinToString(" ")
                else -> item?.toString().orEmpty()
            }
            Text(text, modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.body1)
        }
    }
}
