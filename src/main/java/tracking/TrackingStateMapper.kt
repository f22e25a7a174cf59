/*
 * Maps an input value to an output for the tracking view model, with type choosing the mapping.
 * Types 0 and 1 take a Long id and return the repository's observation of that race or
 * participant. Any other type takes a quadruple of following mode, participant, race and GPS
 * session and derives the tracking UI state from it. When following mode is not true, that branch
 * also has side effects: it may raise the GPS-disabled popup event, and it launches a
 * participant-state sync in the view model's scope.
 */
package tracking

import androidx.lifecycle.viewModelScope
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import app.display.GpsLiveTrackingSession
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Race
import app.prefs.AppPreferences
import app.common.Quadruple

class TrackingStateMapper(
    private val viewModel: TrackingViewModel,
    private val type: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                val params = (p1 as Long)
                return viewModel.raceRepository.observeRaceById(params)
            }
            1 -> {
                val params = (p1 as Long)
                return viewModel.participantsRepository.observeParticipant(params)
            }
            else -> {
                val (followingMode, participant, race, gpsTrackingSession) =
                    (p1 as Quadruple<Boolean?, Participant?, Race?, GpsLiveTrackingSession?>)

                val uiState: TrackingState
                // A missing participant or race gives the empty state, whatever the following mode
                // and session hold.
                if (participant != null && race != null) {
                    // A null following mode counts as false and falls through to the state-based
                    // mapping.
                    if (followingMode == true) {
                        uiState = TrackingMapUiStateWithFlag.WITH_FLAG
                    } else {
                        // For example, a DURING participant whose session is Started maps to
                        // StartedState2 with gpsEnabled true.
                        uiState = when (participant.state) {
                            ParticipantState.BEFORE -> {
                                // Without a GPS tracking session the race itself is shown
                                if (gpsTrackingSession == null) {
                                    InitialRaceState(race)
                                } else {
                                    StartedState2(
                                        participant,
                                        gpsTrackingSession.state == GpsSessionState.Started
                                    )
                                }
                            }
                            // gpsEnabled is true only when a session exists and is Started, so
                            // having no session gives false.
                            ParticipantState.DURING,
                            ParticipantState.RESUMED -> StartedState2(
                                participant,
                                (gpsTrackingSession?.state == GpsSessionState.Started)
                            )
                            ParticipantState.PAUSED -> PausedState(
                                participant,
                                (gpsTrackingSession?.state == GpsSessionState.Started)
                            )
                            ParticipantState.AFTER,
                            ParticipantState.FINISHED -> FinishedState2(participant)
                            else -> InitialRaceState(race)
                        }

                        // Prompt about disabled GPS once the stored popup time is not in the future
                        if ((uiState is StartedState2) && !uiState.gpsEnabled) {
                            // With no stored time, the default of 0 is the epoch, which is never
                            // after now, so the event fires; a stored time in the future holds the
                            // event back until that moment passes.
                            val time = ZonedDateTime.ofInstant(
                                Instant.ofEpochMilli(AppPreferences.defaultPreferences.getLong("disabled_gps_popup_time", 0L)),
                                ZoneId.systemDefault()
                            )
                            val today = ZonedDateTime.now()
                            val gpsDismiss = !time.isAfter(today)
                            if (gpsDismiss) {
                                android.support.v4.media.session.b_2.f0(viewModel.gpsDisabledPopupEvent)
                            }
                        }

                        // Trigger UI updates based on participant state
                        viewModel.trackingJob?.cancel()
                        viewModel.trackingJob = null
                        viewModel.viewModelScope.launch { viewModel.syncParticipantState(uiState) }
                    }
                } else {
                    uiState = EmptyTrackingMapUiState.EMPTY
                }
                // The state is returned whether or not the side effects above ran.
                uiState
            }
        }
    }
}
