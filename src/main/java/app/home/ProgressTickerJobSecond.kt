/*
 * Ticks the progress ring of a compact timeline row every second for one participant until its
 * coroutine scope is cancelled.
 */
package app.home

import com.github.lzyzsd.circleprogress.DonutProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.Participant

class ProgressTickerJobSecond(
    val holder: TimelineItemHolderCompact,
    val participant: Participant
) : suspend (CoroutineScope) -> Unit {
    /**
     * The same once-a-second loop as ProgressTickerJob, but it writes to the compact holder's
     * dividerView view.
     */
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        while (coroutineScope.isActive) {
            // Progress is recomputed from the participant on every pass, not cached; a fraction of
            // 0.999 becomes 99.9 and truncates to 99.
            val participantStats = Participant.computeProgress(participant)
            (holder.binding.dividerView as DonutProgress).progress = (participantStats.progressFraction * 100).toInt()
            delay(1000)
        }
    }
}
