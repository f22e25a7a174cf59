package timeline

import android.location.Location
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop
import tracking.PassingCalculator

/**
 * Passings by position along the timeline: the loops are expected in the race's order, starting
 * with [firstLoop]; the expected loop is passed when the athlete comes within
 * [PASSING_RADIUS_METERS] of it (or within the position's own accuracy, when that is larger).
 */
class TimelineCalculator(
    sport: Sport,
    val firstLoop: TimingLoop,
    timingLoops: List<TimingLoop>,
) : PassingCalculator(sport, timingLoops) {

    override fun findPassing(location: Location, distanceMeters: Double, lastPassed: TimingLoop?): TimingLoop? {
        val next = if (lastPassed == null) {
            firstLoop
        } else {
            val index = timingLoops.indexOfFirst { it.id == lastPassed.id }
            // A loop that is not on this race's timeline restarts at the first one.
            if (index < 0) firstLoop else timingLoops.getOrNull(index + 1) ?: return null
        }
        val distance = FloatArray(1)
        Location.distanceBetween(location.latitude, location.longitude, next.latitude, next.longitude, distance)
        val radius = maxOf(PASSING_RADIUS_METERS, if (location.hasAccuracy()) location.accuracy else 0f)
        return next.takeIf { distance[0] <= radius }
    }

    companion object {
        const val PASSING_RADIUS_METERS = 30f
    }
}
