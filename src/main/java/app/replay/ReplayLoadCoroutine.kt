/*
 * Updates the replay markers off the main thread. It reads the owner's marker state and the
 * participant passings, then runs a ReplayMarkerUpdater on Dispatchers.Default with them and the
 * segments, interval, context, counts and animation flag.
 */
package app.replay

import android.content.Context
import app.display.ParticipantPassings
import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReplayLoadCoroutine(
    private val owner: RaceReplayViewModel,
    private val context: Context,
    private val pointCount: Int,
    private val segments: List<LatLng>,
    private val replayData: ParticipantPassings,
    private val stepCount: Int,
    private val interval: Duration,
    private val animated: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val markerState = owner.markerState
        val markerData = replayData.passings
        // Suspends until the updater returns, then resumes on the caller's dispatcher; an
        // exception from the updater passes out of invoke.
        withContext(
            Dispatchers.Default,
            ReplayMarkerUpdater(
                segments,
                markerData,
                markerState,
                interval,
                context,
                pointCount,
                stepCount,
                animated,
            ),
        )
    }
}
