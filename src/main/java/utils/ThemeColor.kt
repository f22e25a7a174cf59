package utils

import android.util.TypedValue
import android.view.View

/** The colour of the theme attribute [attr] in the theme of [view]'s context (0 when unset). */
fun getThemeColor(attr: Int, view: View): Int {
    val value = TypedValue()
    if (!view.context.theme.resolveAttribute(attr, value, true)) return 0
    return if (value.resourceId != 0) view.context.getColor(value.resourceId) else value.data
}
