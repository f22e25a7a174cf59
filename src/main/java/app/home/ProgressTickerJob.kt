/*
 * Refreshes a timeline row's progress ring once a second for one participant, as a suspend
 * function over the coroutine scope it runs in.
 */
package app.home

import com.github.lzyzsd.circleprogress.DonutProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.Participant

class ProgressTickerJob(
    val holder: TimelineItemHolder,
    val participant: Participant
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Stops once the scope is cancelled; a cancel during delay also ends the loop by throwing.
        while (coroutineScope.isActive) {
            // The fraction is scaled to percent and truncated, so 0.456 shows as 45.
            val participantStats = Participant.computeProgress(participant)
            (holder.binding.fourthView as DonutProgress).progress = (participantStats.progressFraction * 100).toInt()
            delay(1000)
        }
    }
}
