/*
 * Checks how own GPS tracking decides a timing-loop passing, using three shared loops on one
 * north-south line at longitude 4.0. One test covers the speed check from the last passing. The
 * other two cover the two calculators: DistanceCalculator picks the next loop by metres covered,
 * and TimelineCalculator picks it by the position being near the next loop in course order. Each
 * test builds its own calculator, so no state carries over between tests.
 */
package nu.veldezo.event_core.gps_tracking

import android.app.Application
import android.location.Location
import distance.DistanceCalculator
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.TimingLoopType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timeline.TimelineCalculator
import java.time.ZonedDateTime

/** The rules by which own GPS tracking turns positions into timing-loop passings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PassingDetectionTest {

    private val start = TimingLoop(1, "Start", TimingLoopType.START, 52.0, 4.0, 0, 0.0)
    /**
     * 0.045° of latitude is about 5 km north of the start, which matches the 5000.0 m course
     * distance; the finish is twice that.
     */
    private val split = TimingLoop(2, "5K", TimingLoopType.SPLIT, 52.045, 4.0, 10, 5000.0)
    private val finish = TimingLoop(3, "Finish", TimingLoopType.FINISH, 52.09, 4.0, 20, 10000.0)

    /**
     * Only latitude and longitude are set, so these positions carry no time, speed or accuracy.
     */
    private fun at(lat: Double, lng: Double) = Location("gps").apply {
        latitude = lat
        longitude = lng
    }

    @Test
    fun speedSinceTheLastPassingIsCheckedAgainstTheSportThreshold() {
        val time = ZonedDateTime.parse("2026-04-12T09:00:00Z")
        val last = LastGpsPassing(start, time, speed = 3.0)
        // 5000 m in 1000 s is 5.0 m/s: 2.0 over the last speed, within running's 4.2.
        assertTrue(last.isSpeedValid(split, time.plusSeconds(1000), Sport.RUNNING))
        // 5000 m in 500 s is 10.0 m/s: 7.0 over, too fast for a runner.
        assertFalse(last.isSpeedValid(split, time.plusSeconds(500), Sport.RUNNING))
    }

    @Test
    fun distanceCalculatorPassesEachLoopOnceInOrderOfDistance() {
        // The loops go in out of order, and the assertions show the calculator still passes them
        // by course distance.
        val calculator = DistanceCalculator(Sport.RUNNING, listOf(finish, split, start))
        // At 0,0 the position is far from every loop, so in this test only the distance argument
        // decides a passing.
        val here = at(0.0, 0.0)
        assertEquals(start, calculator.findPassing(here, 0.0, null))
        // One metre short of the 5K loop's 5000.0 m, so nothing is passed yet.
        assertNull(calculator.findPassing(here, 4999.0, start))
        // Exactly 5000.0 m already counts as passing the 5K loop.
        assertEquals(split, calculator.findPassing(here, 5000.0, start))
        // Overshooting the finish's 10000.0 m still yields the finish, because the 5K loop was the
        // last one passed.
        assertEquals(finish, calculator.findPassing(here, 10200.0, split))
        // After the finish no further loop exists, so the result is null.
        assertNull(calculator.findPassing(here, 12000.0, finish))
    }

    @Test
    fun timelineCalculatorWaitsForTheNextLoopNearby() {
        val calculator = TimelineCalculator(Sport.RUNNING, start, listOf(start, split, finish))
        // 52.0001 is about 11 m north of the start, which is close enough to pass it.
        assertEquals(start, calculator.findPassing(at(52.0001, 4.0), 0.0, null))
        // Next to the finish, but the 5K loop comes first.
        assertNull(calculator.findPassing(at(52.09, 4.0), 0.0, start))
        // About 111 m short of the 5K loop: not passed yet.
        assertNull(calculator.findPassing(at(52.044, 4.0), 0.0, start))
        // About 11 m past the 5K loop, so it is passed; the distance argument stays 0.0
        // throughout, so the position alone decides.
        assertEquals(split, calculator.findPassing(at(52.0451, 4.0), 0.0, start))
        assertNull(calculator.findPassing(at(52.09, 4.0), 0.0, finish))
    }
}
