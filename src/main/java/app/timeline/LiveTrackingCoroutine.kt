package app.timeline

import app.api.dataOrNull
import com.google.android.gms.internal.measurement.U1_2
import kotlinx.coroutines.delay
import nu.veldezo.event_core.global.Feature

suspend fun EventViewModel.startLiveTracking() {
    if (U1_2.f0()) {
        profileRepository.observeProfile()
            .dataOrNull()
    }

    if (!Feature.LIVE_TRACKING.isEnabled) return

    // Participants refresh runs only when live tracking is enabled, after a half-second pause.
    delay(500L)
    participantsRepository.refreshParticipants()
        .dataOrNull()
}
