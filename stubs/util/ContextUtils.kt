/*
 * Stand-in for Hilt's FragmentGetContextFix and two small context helpers, under the short name
 * the code uses. The app sets no Hilt flags, so the getContext fix stays on (Hilt's default).
 */
package util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object ContextUtils {
    /** Whether Hilt's fragment getContext fix is disabled for this context: never, by default. */
    @JvmStatic
    fun hasHiltContext(context: Context?): Boolean = false

    /** Hides the soft keyboard shown for [view] in [activity]. */
    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
