package app.theme

import android.content.res.ColorStateList

/**
 * The event's colours as the ranking rows use them: the accent as a tint list, the primary colour
 * and the colour of a finished progress ring (the event's colours live in theme.ThemeColors).
 */
object AppColors {
    @JvmStatic
    fun accent(): ColorStateList = theme.ThemeColors.secondaryTint()

    @JvmStatic
    fun primary(): Int = theme.ThemeColors.primary()

    @JvmStatic
    fun finished(): Int = theme.ThemeColors.primary()
}
