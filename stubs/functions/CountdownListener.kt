/*
 * Stand-in: the five-part receiver of a countdown's duration (days, hours, minutes, seconds,
 * nanoseconds, as kotlin.time's Duration.toComponents splits it), which app/participant2/
 * CountdownUpdater implements and util.DateFormatter.startCountdown calls.
 */
package functions

fun interface CountdownListener<P1, P2, P3, P4, P5, R> {
    fun onTick(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5): R
}
