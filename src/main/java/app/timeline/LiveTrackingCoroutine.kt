/*
 * Refreshes the profile when U1_2.f0() is true, then, only while live tracking is enabled, waits
 * 500 ms and refreshes participants.
 */
package app.timeline

import app.api.dataOrNull
import com.google.android.gms.internal.measurement.U1_2
import kotlinx.coroutines.delay
import nu.veldezo.event_core.global.Feature

suspend fun EventViewModel.startLiveTracking() {
    if (U1_2.f0()) {
        profileRepository.refreshProfile()
            .dataOrNull()
    }

    // The early return still leaves the profile refresh above done.
    if (!Feature.LIVE_TRACKING.isEnabled()) return

    delay(500L)
    participantsRepository.refreshParticipants()
        .dataOrNull()
}

// The job form LaunchInitialJobs launches on the view model's scope
class LiveTrackingCoroutine(val viewModel: EventViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.startLiveTracking()
    }
}
