package config

import android.content.res.ColorStateList
import theme.ThemeColors

/**
 * Values the display models take when they are made: the tints of the follow-state icons (from
 * the current event's colours) and the current time.
 */
object AppValues {
    /** The tint of plain icons (add, private): the event's primary colour. */
    @JvmStatic
    fun defaultTint(): ColorStateList = ThemeColors.primaryColorStateList

    /** The tint of highlighted icons (followed): the event's secondary colour. */
    @JvmStatic
    fun highlightTint(): ColorStateList = ThemeColors.secondaryColorStateList

    /** The current time in milliseconds since the epoch. */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}
