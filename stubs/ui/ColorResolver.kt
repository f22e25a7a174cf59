/*
 * Short name under which the profile setup screens resolve a theme colour attribute for a view:
 * Material's MaterialColors.getColor(view, attr) (served, material).
 */
package ui

import android.view.View
import com.google.android.material.color.MaterialColors

object ColorResolver {
    @JvmStatic
    fun resolveColor(attr: Int, view: View): Int = MaterialColors.getColor(view, attr)
}
