package tracking

import java.time.Duration

/**
 * A race timer state that holds the remaining time as a Duration.
 */
data class Countdown(
    val duration: Duration,
) : RaceTimerState {
    // P6: the tracking map's countdown line reads the remaining time under this name
    val countdown: Duration get() = duration
}
