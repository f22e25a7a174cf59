package util

/** Duration checks of the tracking countdowns. */
object TimeFormat {
    @JvmStatic
    fun isPositive(duration: java.time.Duration): Boolean = !duration.isNegative && !duration.isZero

    @JvmStatic
    fun isPositive(duration: kotlin.time.Duration): Boolean = duration.isPositive()
}
