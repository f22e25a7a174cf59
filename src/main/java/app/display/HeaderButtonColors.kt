package app.display

import android.content.Context
import android.content.res.ColorStateList
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.HeaderButtonColor
import theme.ThemeColors
import util.getAttr

object HeaderButtonColors {

    /**
     * Returns a [ColorStateList] for the header button; an unset colour falls back to the primary colour.
     */
    fun toColorStateList(zone: HeaderButtonColor?): ColorStateList = when (zone) {
        // Both functions treat DEFAULT and null the same, but they fall back differently: to
        // primary here, to the theme background below.
        HeaderButtonColor.PRIMARY -> ThemeColors.primary()
        HeaderButtonColor.SECONDARY -> ThemeColors.secondary()
        // A colour int of 0 is fully transparent.
        HeaderButtonColor.TRANSPARENT -> 0
        HeaderButtonColor.DEFAULT, null -> ThemeColors.primary()
    }.let { ColorStateList.valueOf(it) }

    /**
     * Returns the background colour for the header button; an unset colour falls back to the
     * theme's background colour.
     */
    fun resolveBackgroundColor(context: Context, zone: HeaderButtonColor?): Int = when (zone) {
        HeaderButtonColor.PRIMARY -> ThemeColors.primary()
        HeaderButtonColor.SECONDARY -> ThemeColors.secondary()
        HeaderButtonColor.TRANSPARENT -> 0
        // When the theme does not define this attribute, 0 is returned, which is transparent.
        HeaderButtonColor.DEFAULT, null -> context.getAttr(R.attr.backgroundColor, 0)
    }
}
