package Y

import android.content.res.ColorStateList
import android.view.View

/** Theme lookups of the replay screens' buttons: the colour of a theme attribute as seen from a view. */
object DateFormatter {
    @JvmStatic
    fun getColorFromAttr(attr: Int, view: View): ColorStateList = theme.colorFromAttr(attr, view)
}
