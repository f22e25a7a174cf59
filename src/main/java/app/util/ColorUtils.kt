package app.util

/** Colour arithmetic of the settings list. */
object ColorUtils {

    /** The colour with its alpha channel replaced by [alpha] (0..255): the switch tracks' faded primary colour. */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha)
}
