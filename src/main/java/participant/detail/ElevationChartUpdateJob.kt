package participant.detail

import app.display.ParticipantPosition
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

/**
 * The effect that ContentRenderer's elevation section (kind 13) restarts whenever the participant's
 * positions change: works out the participant's elevation info from them (updateElevationChart).
 */
class ElevationChartUpdater(
    private val fragment: ParticipantDetailBottomSheetFragment,
    private val segments: List<*>,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        updateElevationChart(fragment, segments as List<ParticipantPosition>)
    }
}
