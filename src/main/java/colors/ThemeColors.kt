package colors

import android.content.res.ColorStateList

/**
 * The current event's colours as the timeline's Java row holders read them (progress rings, icon
 * backgrounds, texts); each hands on to theme.ThemeColors.
 */
object ThemeColors {
    @JvmStatic
    fun progressColor(): Int = theme.ThemeColors.primaryColor

    @JvmStatic
    fun backgroundTint(): ColorStateList = theme.ThemeColors.primaryColorStateList

    @JvmStatic
    fun textColor(): Int = theme.ThemeColors.primaryTextColor()
}
