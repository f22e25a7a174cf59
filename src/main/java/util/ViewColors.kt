package util

import android.view.View

/** The colour that the theme attribute [attr] resolves to in [view]'s context (0 when unset). */
fun color(attr: Int, view: View): Int = ThemeAttrs.resolveColor(attr, view)
