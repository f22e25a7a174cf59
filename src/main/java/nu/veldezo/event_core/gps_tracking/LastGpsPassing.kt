/*
 * Holds the most recently accepted passing (loop, time, speed) and judges whether a new candidate
 * passing is plausible against it; the @JsonClass annotation pairs it with the generated Moshi
 * adapter.
 */
package nu.veldezo.event_core.gps_tracking

import com.squareup.moshi.JsonClass
import dates.DateFormatter
import logging.Logger2
import java.time.Duration
import java.time.ZonedDateTime
import kotlin.time.toKotlinDuration
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop

@JsonClass(generateAdapter = true)
data class LastGpsPassing(
    val timeline: TimingLoop,
    val time: ZonedDateTime = DateFormatter.now(),
    val speed: Double = 0.0,
) {
    /**
     * Speed in meters per second between this passing and the given timing loop at the given time.
     */
    fun speedSince(timingLoop: TimingLoop, time: ZonedDateTime): Double {
        // Example: last loop at 3000 m, new loop at 5000 m, 400 s later gives 2000 / 400 = 5.0
        // m/s.
        val distanceDifference = timingLoop.distance - timeline.distance
        val timeDifference = Duration.between(this.time, time)
        // Clamping to 1 ms avoids dividing by zero when the times are equal or reversed.
        val millis = maxOf(1L, timeDifference.toKotlinDuration().inWholeMilliseconds)
        val speed = distanceDifference / (millis / 1000.0)
        Logger2.d("LastPassingInfo || Speed since last passing: $speed")

        return speed
    }

    fun isSpeedValid(timingLoop: TimingLoop, time: ZonedDateTime, sport: Sport): Boolean {
        val speedSince = speedSince(timingLoop, time)
        // is speed between the last two passings valid?
        val speedDifference = speedSince - this@LastGpsPassing.speed
        Logger2.d("Speed difference is $speedDifference. Threshold is ${sport.speedDifferenceThreshold}")
        val isSpeedValid = speedDifference <= sport.speedDifferenceThreshold
        if (!isSpeedValid) {
            Logger2.d("Speed is invalid.")
            return false
        }
        Logger2.d("Speed is valid.")

        return isSpeedValid
    }
}
