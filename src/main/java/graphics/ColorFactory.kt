package graphics

import androidx.compose.ui.graphics.Color

/** Compose colours as the themes keep them: packed Compose colour values (Long). */
object ColorFactory {

    /** The packed Compose colour of the ARGB value [argb] (0xAARRGGBB). */
    @JvmStatic
    fun color(argb: Long): Long = Color(argb).value.toLong()

    /** The packed Compose colour of the ARGB int [argb]. */
    @JvmStatic
    fun fromArgb(argb: Int): Long = Color(argb).value.toLong()
}
