package app.util

/** Arithmetic the chart callbacks fold series values with. */
object MathUtils {
    @JvmStatic
    fun add(a: Double, b: Double): Double = a + b
}
