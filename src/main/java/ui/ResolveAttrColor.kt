package ui

import android.view.View
import com.google.android.material.color.MaterialColors

/** The colour of theme attribute [attr] as seen from [view]. */
fun resolveAttrColor(attr: Int, view: View): Int = MaterialColors.getColor(view, attr)
