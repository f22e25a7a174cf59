/*
 * Stand-ins for colour-space transfer functions (Compose graphics' internal ones) as
 * androidx.camera.camera2.internal.X_2 (kinds 13-18) applies them: DoubleFunction (the role),
 * TransferCurves (the parametric curve y = (a x + b)^g + e for x >= d, else c x + f, and its
 * inverse; FIRST = sRGB's parameters, SECOND = BT.709's).
 */
package colorspace

interface DoubleFunction {
    fun applyTransferFunction(value: Double): Double
}

object TransferCurves {
    /** a, b, c, d, e, f, g. */
    @JvmField
    val FIRST_CURVE_PARAMETERS = doubleArrayOf(1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045, 0.0, 0.0, 2.4)

    @JvmField
    val SECOND_CURVE_PARAMETERS = doubleArrayOf(1 / 1.099, 0.099 / 1.099, 1 / 4.5, 0.081, 0.0, 0.0, 1 / 0.45)

    @JvmStatic
    fun applyFirstCurve(p: DoubleArray, x: Double): Double =
        if (x >= p[3]) Math.pow(p[0] * x + p[1], p[6]) + p[4] else p[2] * x + p[5]

    @JvmStatic
    fun applyFirstCurveInverse(p: DoubleArray, y: Double): Double =
        if (y >= p[2] * p[3] + p[5]) (Math.pow(y - p[4], 1.0 / p[6]) - p[1]) / p[0] else (y - p[5]) / p[2]

    @JvmStatic
    fun applySecondCurve(p: DoubleArray, x: Double): Double = Math.copySign(applyFirstCurve(p, Math.abs(x)), x)

    @JvmStatic
    fun applySecondCurveInverse(p: DoubleArray, y: Double): Double = Math.copySign(applyFirstCurveInverse(p, Math.abs(y)), y)
}
