package tracking

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.drop
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

// The followed athletes' pager of the tracking map (TrackingMapContent kind 1) and the map's
// selection kept together.

/**
 * The pager's pages: an athlete's passing card for each followed athlete of the map's race, then,
 * while the elevation profile is open ([showElevation]) and the profile has points, the elevation
 * page with the athletes on it.
 */
fun trackingPages(participants: List<Participant>, race: Race?, showElevation: Boolean, elevationPoints: List<Float>): List<TrackingMapBase> {
    val items = participants.map { ParticipantItem(passingInfo(it, race)) }
    return if (showElevation && elevationPoints.isNotEmpty()) items + ElevationItem(elevationPoints, items) else items
}

/**
 * An athlete's passing info: his stats now and his distance from the start; once that reaches the
 * next timing loop of [race] that athletes wait at (should_wait, the loop a marker waits at in
 * map.MarkerAnimationSegmentListener) he is waiting there, at the loop's distance.
 */
fun passingInfo(participant: Participant, race: Race?): ParticipantPassingInfo {
    val stats = participant.computeProgress()
    val passed = participant.lastPassing?.distanceFromStart ?: 0.0
    val loop = race?.timingLoops.orEmpty().filter { it.should_wait && it.distanceFromStart > passed }.minByOrNull { it.distanceFromStart }
    val isWaiting = loop != null && stats.distance >= loop.distanceFromStart
    return ParticipantPassingInfo(participant, stats, isWaiting, if (isWaiting) loop!!.distanceFromStart else stats.distance)
}

/** A card the user pages to selects its athlete on the map (TrackingMapCallback's last kind). */
suspend fun syncPagerSelection(pagerState: PagerState, items: List<*>, fragment: TrackingMapFragment) {
    snapshotFlow { pagerState.settledPage }.drop(1).collect { page ->
        val participant = (items.getOrNull(page) as? ParticipantItem)?.data?.participant ?: return@collect
        if (fragment.viewModel.selectedParticipantId.value != participant.id) TrackingMapCallback(fragment, 18)(participant.id)
    }
}

/** While the map follows all athletes the pager pages through them; when that stops it goes back to the first card. */
suspend fun onPagerEnabledChanged(pagerEnabled: Boolean, items: List<*>, pagerState: PagerState) {
    if (!pagerEnabled && items.isNotEmpty() && pagerState.currentPage != 0) pagerState.scrollToPage(0)
}

/** The pager shows the card of the athlete selected on the map. */
suspend fun scrollToSelectedParticipant(participantId: Long?, items: List<*>, pagerState: PagerState) {
    val page = items.indexOfFirst { it is ParticipantItem && it.data.participant.id == participantId }
    if (page >= 0 && page != pagerState.currentPage) pagerState.scrollToPage(page)
}

/**
 * The elevation button opens the elevation page: once the profile is opened ([showElevation]
 * turned on after [opened] was off) the pager goes to the page ([page]) when it is there.
 */
suspend fun onElevationShown(showElevation: Boolean, page: Int, opened: BooleanArray, pagerState: PagerState) {
    if (!showElevation) {
        opened[0] = false
    } else if (!opened[0] && page >= 0) {
        opened[0] = true
        pagerState.scrollToPage(page)
    }
}
