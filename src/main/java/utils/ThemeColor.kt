package utils

import android.view.View
import util.ThemeAttrs

/** The colour of the theme attribute [attr] in the theme of [view]'s context (0 when unset). */
fun getThemeColor(attr: Int, view: View): Int = ThemeAttrs.resolveColor(attr, view)
