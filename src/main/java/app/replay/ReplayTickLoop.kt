/*
 * Measures one frame delta up front and reuses it for every step. Each step adds the speed factor
 * times that delta to the owner's playback time. It rereads the playback time and end time after
 * each frame, so outside seeks or end changes take effect.
 */
package app.replay

import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive

// Advances the playback once per frame, scaled by the speed factor,
// until the target time is reached.
class ReplayTickLoop(
    private val owner: RaceReplayViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val startNanos = awaitFrame()
        val endNanos = awaitFrame()
        // For example, a 16 ms delta at speed factor 4 advances playback by 64 ms per frame.
        val frameDeltaMillis = Duration.ofNanos(endNanos - startNanos).toMillis()
        if (!scope.isActive) return

        var timeDuration = owner.durationState.value
        // A null end time counts as 0 seconds, which stops playback on the first check.
        var targetSeconds = (owner.endTimeFlow.first()?.toSeconds() ?: 0L)

        while (true) {
            // Whole seconds are compared, so 9.9 s still runs against a 10 s target; the time then
            // snaps to exactly the target.
            if (timeDuration.toSeconds() >= targetSeconds) {
                owner.pause()
                owner.setPlaybackTime(Duration.ofSeconds(targetSeconds))
                break
            }

            val nextDuration = timeDuration
                .plusMillis(
                    owner.speedFactorState.value.toLong() * frameDeltaMillis,
                )
            owner.setPlaybackTime(nextDuration)

            awaitFrame()
            if (!scope.isActive) return

            timeDuration = owner.durationState.value
            targetSeconds = (owner.endTimeFlow.first()?.toSeconds() ?: 0L)
        }
    }
}
