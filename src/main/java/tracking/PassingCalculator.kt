package tracking

import android.location.Location
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * Works out from the athlete's own positions which timing loop of the race is passed next (the
 * GPS tracking service's passing detection); one loop at most per position.
 */
abstract class PassingCalculator(
    val sport: Sport,
    val timingLoops: List<TimingLoop>,
) {
    /**
     * The timing loop passed with [location], or null.
     *
     * @param distanceMeters the distance covered since tracking began
     * @param lastPassed the loop passed last in this session, null before the first passing
     */
    abstract fun findPassing(location: Location, distanceMeters: Double, lastPassed: TimingLoop?): TimingLoop?
}
