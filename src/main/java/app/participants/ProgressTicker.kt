/*
 * Recomputes a participant's stats about once a second and writes the percentage to the row's
 * progress view until the calling scope is cancelled.
 */
package app.participants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.Participant

/**
 * Periodically update the progress indicator while the scope is active
 */
internal suspend fun CoroutineScope.progressTicker(
    viewHolder: ParticipantViewHolder,
    participant: Participant,
) {
    // Cancellation also makes delay throw, so the loop ends through either path.
    while (isActive) {
        val progressCopy = participant.compute()
        viewHolder.binding.progress.progress =
            progressCopy.progressPercent()
        delay(1000L)
    }
}
