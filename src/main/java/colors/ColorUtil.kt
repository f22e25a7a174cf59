package colors

import androidx.core.graphics.ColorUtils

/** Colour helpers of the map drawing. */
object ColorUtil {
    /** [color] with its alpha replaced by [alpha] (0 to 255). */
    @JvmStatic
    fun setAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
