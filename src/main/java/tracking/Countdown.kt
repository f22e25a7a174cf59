package tracking

import java.time.Duration

/**
 * A race timer state that holds the remaining time as a Duration.
 */
data class Countdown(
    val duration: Duration,
) : RaceTimerState
