package tracking

import java.time.Duration

/**
 * A race timer state that holds the remaining time as a Duration.
 */
data class Countdown(
    val duration: Duration,
) : RaceTimerState {
    // The tracking map's countdown line reads the remaining time under this name
    val countdown: Duration get() = duration
}
