package app.circuitbreaker

import androidx.lifecycle.LiveDataScope
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.delay

/**
 * Emits the time left until one minute after [startAt] every second,
 * and marks the countdown as finished once it has run out.
 */
internal suspend fun LiveDataScope<Long>.runCountdown(
    startAt: LocalDateTime,
    viewModel: CircuitBreakerViewModel
) {
    // The countdown always lasts 60 seconds from startAt, whenever collection begins.
    val endAt = startAt.plusSeconds(60L)
    while (true) {
        // A negative remaining time is clamped to zero, so a late start finishes at once instead
        // of showing a negative value.
        val duration = Duration.between(LocalDateTime.now(), endAt).takeIf { it.isNegative.not() }
            ?: Duration.ZERO

        // The finished flag is posted before returning, and no value is emitted for zero.
        if (duration == Duration.ZERO) {
            viewModel.mutableCountdownFinished.postValue(true)
            return
        }

        emit(duration.toMillis())

        delay(1_000)
    }
}
