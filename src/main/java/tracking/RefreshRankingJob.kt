/*
 * Decides how a participant's arrival at a timing loop is reported, after the view model has
 * loaded its session. Outside DURING, the choice between a direct passing and a launched timeline
 * coroutine rests on three things: the trigger type, whether the loop is a GPS loop, and the
 * distance from the view model's last location to the loop. Those coroutines run in the view
 * model's scope, not the caller's. During the race, the stored GPS session decides whether to send
 * a passing or to refresh live tracking.
 */
package tracking

import com.google.android.gms.maps.model.LatLng
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.PassingTriggerType
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import app.text.ChannelOptions
import app.timeline.ActionCallback
import dates.DateFormatter
import geo.ContextUtils
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.shared.data.model.NetworkError

/**
 * Loads the session and then handles a participant's passing.
 *
 * Outside the DURING race state it sends a passing or launches timeline
 * handling, depending on the race's trigger type and the distance to the loop.
 * During the race it sends a passing when no GPS session is stored, otherwise
 * it refreshes live tracking for the participant.
 * Both paths end by checking pending work.
 */
class RefreshRankingJob(
    private val viewModel: TrackingViewModel,
    private val participant: Participant,
    private val race: Race,
    private val loop: TimingLoop,
    private val channelOptions: ChannelOptions,
    private val isFinish: Boolean,
    private val callback: ActionCallback,
    private val rankingFilterDao: (NetworkError) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used; coroutines started by this job go into the view model's
     * scope instead.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // loadSession completes before any branch is chosen, so every path below runs after it.
        viewModel.loadSession()
        if (participant.state.raceState != RaceState.DURING) {
            // Without a last location the distance falls back to Double.MAX_VALUE, so every 250.0
            // check below fails; a MIXED race then sends a DISTANCE passing.
            val distanceToLoop = viewModel.lastLocation
                ?.distanceTo(ContextUtils.toLocation(LatLng(loop.latitude, loop.longitude)))
                ?.toDouble() ?: Double.MAX_VALUE
            // One timestamp is taken here and shared by whichever branch runs, so all handlers and
            // passings in this call use the same time.
            val time = DateFormatter.now()
            when (race.triggerType) {
                PassingTriggerType.TIMELINE -> {
                    if (loop.isGps) {
                        // A GPS loop at most 250.0 away gets full result handling with the
                        // callback and error handler; farther away only a timeline sync runs,
                        // without them.
                        if (distanceToLoop <= 250.0) {
                            viewModel.viewModelScope.launch {
                                TimelineResultHandler(
                                    vm = viewModel,
                                    participant = participant,
                                    time = time,
                                    lastTimelineTime = isFinish,
                                    race = race,
                                    timingLoop = loop,
                                    receivedData = { channelOptions() },
                                    tilesInteractor = callback,
                                    onError = rankingFilterDao
                                ).invoke(this)
                            }
                        } else {
                            viewModel.viewModelScope.launch {
                                TimelineSyncCoroutine(
                                    vm = viewModel,
                                    participant = participant,
                                    time = time,
                                    race = race,
                                    timingLoop = loop,
                                    receivedData = { channelOptions() }
                                ).invoke(this)
                            }
                        }
                    } else {
                        // A TIMELINE race whose loop is not GPS sends a passing at once, typed
                        // TIMELINE, without looking at the distance.
                        viewModel.sendPassing(
                            participant,
                            race,
                            loop,
                            time,
                            GpsTrackingService.Type.TIMELINE,
                            channelOptions
                        )
                    }
                }

                // DISTANCE races send a passing regardless of the distance to the loop or whether
                // a location is known.
                PassingTriggerType.DISTANCE -> {
                    viewModel.sendPassing(
                        participant,
                        race,
                        loop,
                        time,
                        GpsTrackingService.Type.DISTANCE,
                        channelOptions
                    )
                }

                // MIXED uses timeline result handling close to the loop, but falls back to a
                // DISTANCE-typed passing when farther than 250.0 or when no location is known.
                PassingTriggerType.MIXED -> {
                    if (distanceToLoop <= 250.0) {
                        viewModel.viewModelScope.launch {
                            TimelineResultHandler(
                                vm = viewModel,
                                participant = participant,
                                time = time,
                                lastTimelineTime = isFinish,
                                race = race,
                                timingLoop = loop,
                                receivedData = { channelOptions() },
                                tilesInteractor = callback,
                                onError = rankingFilterDao
                            ).invoke(this)
                        }
                    } else {
                        viewModel.sendPassing(
                            participant,
                            race,
                            loop,
                            time,
                            GpsTrackingService.Type.DISTANCE,
                            channelOptions
                        )
                    }
                }
            }
            // launch returns without waiting, so checkPending can run before a launched timeline
            // coroutine has finished.
            viewModel.checkPending()
            // Returning here keeps the session lookup below for DURING participants only.
            return
        }

        // From here on the participant is DURING; getSessionOnce reads the stored GPS session a
        // single time.
        val session = viewModel.gpsLiveTrackingRepository.getSessionOnce()

        if (session == null) {
            // With no stored session, the passing is timed at the participant's start rather than
            // now and is typed TIMELINE.
            viewModel.sendPassing(
                participant = participant,
                race = race,
                loop = loop,
                timingGps = participant.start,
                type = GpsTrackingService.Type.TIMELINE,
                channelOptions = channelOptions
            )
        } else {
            // With a stored session no passing is sent; only this participant's live tracking data
            // is refreshed by id.
            viewModel.liveTrackingSource.refresh(participant.id)
        }
        viewModel.checkPending()
    }
}
