package distance

import android.location.Location
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop
import tracking.PassingCalculator

/**
 * Passings by distance covered: a loop is passed once the distance the athlete has covered since
 * tracking began reaches the loop's distance from the start; loops are passed in order of
 * distance, each once.
 */
class DistanceCalculator(
    sport: Sport,
    timingLoops: List<TimingLoop>,
) : PassingCalculator(sport, timingLoops.sortedBy { it.distance }) {

    override fun findPassing(location: Location, distanceMeters: Double, lastPassed: TimingLoop?): TimingLoop? {
        val next = timingLoops.firstOrNull { lastPassed == null || it.distance > lastPassed.distance }
            ?: return null
        return next.takeIf { distanceMeters >= it.distance }
    }
}
