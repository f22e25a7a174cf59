package tracking

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import kotlin.coroutines.Continuation

/**
 * The start of the athlete's own GPS race tracking from the tracking map (TrackingMapStartRaceAction,
 * for [participant] in [race] from its first [timingLoop]): while a GPS session already runs and no
 * restart was asked for, [askRestart] shows the restart dialog; otherwise tracking is switched on
 * for the selected participant, a failure going to [onError] and a start to [onStarted].
 */
class PassingDetector(
    private val viewModel: TrackingViewModel,
    val participant: Participant,
    val race: Race,
    val timingLoop: TimingLoop,
    private val onStarted: () -> Any?,
    private val restartRequested: Boolean,
    private val askRestart: () -> Any?,
    private val onError: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.gpsState.d()?.isActive == true && !restartRequested) {
            askRestart()
            return
        }
        var failed = false
        viewModel.startTracking { error ->
            failed = true
            onError(error)
        }
        if (!failed) {
            onStarted()
        }
    }
}
