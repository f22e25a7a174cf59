/*
 * Short name of AndroidX ColorUtils (core): e = setAlphaComponent (a colour with the
 * given alpha 0-255).
 */
package d2

import androidx.core.graphics.ColorUtils

object c_2 {
    @JvmStatic
    fun e(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
