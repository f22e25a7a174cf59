/*
 * Stand-in name: androidx.activity's API 33 helper under the short (minified) name l_2:
 * a(activity) = the activity's platform OnBackInvokedDispatcher (null before API 33).
 */
package O1

import android.os.Build

object l_2 {
    @JvmStatic
    fun a(activity: android.app.Activity): Any? =
        if (Build.VERSION.SDK_INT >= 33) activity.onBackInvokedDispatcher else null
}
