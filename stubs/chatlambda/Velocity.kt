/*
 * Stand-ins: Compose's VelocityTracker (one tracker per axis, a ring of timed samples) as the
 * merged chat lambda (kind 23) reads and resets it; gestures.VelocityTracking.addPointerInput feeds
 * it a pointer change.
 */
package velocity

/** One axis: up to 20 (time, value) samples in a ring. */
class AxisVelocityTracker {
    val samples: Array<Any?> = arrayOfNulls(20)
    var index = 0

    fun addSample(timeMillis: Long, value: Float) {
        index = (index + 1) % samples.size
        samples[index] = Pair(timeMillis, value)
    }

    /** Velocity (units/s) between the oldest and newest sample, within ±[maximumVelocity]; NaN below two samples. */
    @Suppress("UNCHECKED_CAST")
    fun calculateVelocity(maximumVelocity: Float): Float {
        val points = samples.filterNotNull().map { it as Pair<Long, Float> }.sortedBy { it.first }
        if (points.size < 2) return Float.NaN
        val dt = (points.last().first - points.first().first) / 1000f
        if (dt <= 0f) return 0f
        val v = (points.last().second - points.first().second) / dt
        return v.coerceIn(-maximumVelocity, maximumVelocity)
    }
}

class PointerVelocityTracker {
    val xTracker = AxisVelocityTracker()
    val yTracker = AxisVelocityTracker()
    var lastTime = 0L
}
