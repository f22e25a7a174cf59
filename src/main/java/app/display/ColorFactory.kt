package app.display

import androidx.compose.ui.graphics.Color

/**
 * Colours for the timeline's rows: the current event's primary and secondary colour (progress
 * rings), and packed Compose colours from ARGB values.
 */
object ColorFactory {
    @JvmStatic
    fun primaryColor(): Int = theme.ThemeColors.primaryColor

    @JvmStatic
    fun secondaryColor(): Int = theme.ThemeColors.secondaryColor

    /** The packed Compose colour of an ARGB value, e.g. 0xFFFF8800. */
    @JvmStatic
    fun color(argb: Long): Long = Color(argb).value.toLong()
}
