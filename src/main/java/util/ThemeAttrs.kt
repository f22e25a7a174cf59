package util

import android.content.Context
import android.util.TypedValue

/**
 * The colour (or other value) the current theme holds for the attribute [attr]; [default] when the
 * theme does not define it.
 */
fun Context.getAttr(attr: Int, default: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.data else default
}
