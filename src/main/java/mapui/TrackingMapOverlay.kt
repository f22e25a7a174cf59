package mapui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tracking.ParticipantItem
import tracking.TrackingMapBase
import tracking.TrackingPagerContent

/**
 * The tracking map's overlay pager (app/compare/ScreenContentLambda kind 2): a card for each item
 * of the map's pages (tracking.TrackingMapBase), paged by [pagerState], whose content
 * tracking.TrackingPagerContent picks: an athlete's passing card, the elevation page. A tap on an
 * athlete, his card or his place on the elevation chart, selects him ([onParticipant] with his
 * id); [onNavigate] takes a navigation, which no page of these makes.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun TrackingMapOverlay(items: List<*>, pagerState: PagerState, onNavigate: (Any?) -> Unit, onParticipant: (Any?) -> Unit) {
    val select = { item: TrackingMapBase -> (item as? ParticipantItem)?.let { onParticipant(it.data.participant.id) }; Unit }
    val pages = TrackingPagerContent(items.filterIsInstance<TrackingMapBase>(), select, select)
    HorizontalPager(state = pagerState) { page ->
        Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            pages.HorizontalPageContent(page)
        }
    }
}
