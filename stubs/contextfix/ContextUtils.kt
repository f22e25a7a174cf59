/*
 * Stand-in for Hilt's FragmentGetContextFix, under the short name the code uses. The app sets
 * no Hilt flags, so the fix stays on (Hilt's default).
 */
package contextfix

import android.content.Context

object ContextUtils {
    @JvmStatic
    fun isGetContextFixDisabled(context: Context?): Boolean = false
}
