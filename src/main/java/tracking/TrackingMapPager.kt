package tracking

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.drop
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

// P6: the followed athletes' pager of the tracking map (TrackingMapContent kind 1) and the map's
// selection kept together.

/** A card the user pages to selects its athlete on the map (TrackingMapCallback's last kind). */
suspend fun syncPagerSelection(pagerState: PagerState, items: List<*>, fragment: TrackingMapFragment) {
    snapshotFlow { pagerState.settledPage }.drop(1).collect { page ->
        val participant = items.getOrNull(page) as? Participant ?: return@collect
        if (fragment.viewModel.selectedParticipantId.value != participant.id) TrackingMapCallback(fragment, 18)(participant.id)
    }
}

/** While the map follows all athletes the pager pages through them; when that stops it goes back to the first card. */
suspend fun onPagerEnabledChanged(pagerEnabled: Boolean, items: List<*>, pagerState: PagerState) {
    if (!pagerEnabled && items.isNotEmpty() && pagerState.currentPage != 0) pagerState.scrollToPage(0)
}

/** The pager shows the card of the athlete selected on the map. */
suspend fun scrollToSelectedParticipant(participantId: Long?, items: List<*>, pagerState: PagerState) {
    val page = items.indexOfFirst { (it as? Participant)?.id == participantId }
    if (page >= 0 && page != pagerState.currentPage) pagerState.scrollToPage(page)
}
