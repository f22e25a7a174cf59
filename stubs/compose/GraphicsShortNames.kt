/*
 * Short names of Compose graphics (served 1.7.6) as the code's hand-written composables use it, with
 * colours as packed Compose colour values (Long), as compiled code holds them: d1.r_2 = a boxed
 * Color (its packed value), with the Color constants (in the order Color declares them) and copy with the default-argument mask, d1.J_2 =
 * Color(...) from ARGB, toArgb, the rectangle shape and a transform origin.
 */
package d1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.toArgb

class r_2(@JvmField val value: Long) {
    // a boxed colour (its packed value), as app.dispatch3.ElevationSection holds one in a Pair
    companion object {
        @JvmField val a: Long = Color.Black.value.toLong()
        @JvmField val b: Long = Color.DarkGray.value.toLong()
        @JvmField val c: Long = Color.Gray.value.toLong()
        @JvmField val d: Long = Color.LightGray.value.toLong()
        @JvmField val e: Long = Color.White.value.toLong()
        @JvmField val f: Long = Color.Red.value.toLong()
        @JvmField val g: Long = Color.Green.value.toLong()
        @JvmField val h: Long = Color.Blue.value.toLong()
        @JvmField val i: Long = Color.Yellow.value.toLong()
        @JvmField val j: Long = Color.Cyan.value.toLong()
        @JvmField val k: Long = Color.Magenta.value.toLong()
        @JvmField val l: Long = Color.Transparent.value.toLong()
        @JvmField val m: Long = Color.Unspecified.value.toLong()

        /** [color] with [alpha] ([mask] 14 keeps red, green and blue, as Color.copy's defaults). */
        @JvmStatic
        fun b(color: Long, alpha: Float, mask: Int): Long {
            val c = Color(color.toULong())
            return c.copy(
                alpha = if (mask and 1 != 0) c.alpha else alpha,
            ).value.toLong()
        }
    }
}

object J_2 {
    /** The rectangle shape. */
    @JvmField
    val a: Shape = RectangleShape

    /** The packed colour of the ARGB int [argb]. */
    @JvmStatic
    fun b(argb: Int): Long = Color(argb).value.toLong()

    /** The packed colour of the ARGB value [argb] (0xAARRGGBB). */
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    /** The ARGB int of the packed colour [color]. */
    @JvmStatic
    fun A(color: Long): Int = Color(color.toULong()).toArgb()

    /** The packed transform origin at the fractions [pivotX], [pivotY]. */
    @JvmStatic
    fun i(pivotX: Float, pivotY: Float): Long {
        val origin = TransformOrigin(pivotX, pivotY)
        return (java.lang.Float.floatToRawIntBits(origin.pivotFractionX).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(origin.pivotFractionY).toLong() and 0xFFFFFFFFL)
    }
}
