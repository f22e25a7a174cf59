package theme

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View

/** The theme colour of [attr] as the view's context resolves it, as a tint list (e.g. a ripple). */
fun colorFromAttr(attr: Int, view: View): ColorStateList {
    val value = TypedValue()
    view.context.theme.resolveAttribute(attr, value, true)
    return ColorStateList.valueOf(value.data)
}
