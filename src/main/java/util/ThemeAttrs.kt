package util

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * The colour (or other value) the current theme holds for the attribute [attr]; [default] when the
 * theme does not define it.
 */
fun Context.getAttr(attr: Int, default: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.data else default
}

/** Colours of the current theme's attributes, read through a view's context. */
object ThemeAttrs {

    /** The colour the theme of [view]'s context gives [attr]; 0 when the theme has none. */
    @JvmStatic
    @ColorInt
    fun resolveColor(@AttrRes attr: Int, view: View): Int {
        val value = TypedValue()
        if (!view.context.theme.resolveAttribute(attr, value, true)) {
            return 0
        }
        return if (value.resourceId != 0) view.context.getColor(value.resourceId) else value.data
    }
}
