/*
 * Moves one participant's map marker to where the replay time puts it on the route. It takes the
 * latest passing at or before that time and estimates how far past it the participant has gone. It
 * turns that into a point between two route vertices, then hands the result to
 * ParticipantMarkerSync on the main thread. As a suspend function type, it can be passed straight
 * to launch.
 */
package app.replay

import android.content.Context
import app.display.IndexWithFraction
import app.dialogs.RouteMapUtils
import app.render.MapGeometry
import app.render.MapState
import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.TimingLoopType

class ReplayMarkerUpdater(
    private val points: List<LatLng>,
    private val passings: List<ReplayPassing>,
    private val markerState: MapState,
    private val duration: Duration,
    private val context: Context,
    private val lineWidth: Int,
    private val zIndex: Int,
    private val isHighlighted: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = update()

    suspend fun update() {
        // No route or no passing up to the current time leaves the marker untouched.
        if (points.isEmpty()) return
        val lastPoint = points.size - 1
        val sortedPassings = passings.sortedBy { it.timeSinceStart }
        // Latest passing at or before the current playback time.
        val passing = sortedPassings.lastOrNull { it.timeSinceStart <= duration } ?: return
        val participantId = passing.participantId

        // A finish passing pins the marker to the route's last point.
        val position = if (passing.type == TimingLoopType.FINISH) {
            IndexWithFraction(0.0f, points.size - 1)
        } else {
            // Uses millisecond precision, clamped at zero. For example, 65 500 ms playback, a
            // passing at 60 000 ms and speed 4 give 22.0.
            val distance = (max(0L, duration.toMillis() - passing.timeSinceStart.toMillis()) / 1000.0) * passing.speed
            RouteMapUtils.findPointAlongPath(distance, passing.timelinePathIndex, points)
        }

        // Clamps both neighbours to the last point, so at the route's end the interpolation stays
        // on that point.
        val coerceAtMost = min(position.index, lastPoint)
        val latLng = MapGeometry.interpolate(points[coerceAtMost], points[min(coerceAtMost + 1, lastPoint)], position.fraction)
        val initials = passing.initials()

        // The marker is changed on Dispatchers.Main, and update suspends until that finishes.
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { cont -> coroutines.Builders.withContext(
            Dispatchers.Main,
            ParticipantMarkerSync(markerState, participantId, lineWidth, isHighlighted, latLng, context, zIndex, initials, null),
        cont) }
    }
}
