/*
 * Swaps the participant's ping job: the old one gets h(null) and is removed, then a new tracker,
 * if one is created, runs in viewModelScope and is stored.
 */
package participant.detail

import android.content.Context
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import tracking.TrackingData

suspend fun ParticipantDetailViewModel.restartPingJob(
    update: TrackingData,
    applicationContext: Context
) {
    val firstPassing = bd.n_2.q0(update.passings)
    val firstPing = bd.n_2.q0(update.gpsPings)
    val mapController = mapController
    mapController.pingJobs[participantId]?.h(null)
    mapController.pingJobs.remove(participantId)

    // A null tracker returns early, leaving no job registered.
    val job = mapController.createTracker(applicationContext, firstPassing, firstPing) ?: return
    viewModelScope.launch {
        viewModelUpdateCoroutine(job)
    }.also {
        mapController.pingJobs[job.participantId] = it
    }
}
