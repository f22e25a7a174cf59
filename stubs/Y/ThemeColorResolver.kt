/*
 * Short name under which the global profile screen resolves a theme colour attribute for a view:
 * Material's MaterialColors.getColor(view, attr) (served, material).
 */
package Y

import android.view.View
import com.google.android.material.color.MaterialColors

object ThemeColorResolver {
    @JvmStatic
    fun resolve(attr: Int, view: View): Int = MaterialColors.getColor(view, attr)
}
