/*
 * Stand-in for AndroidX core-splashscreen's SplashScreen (not on the class path), under the short
 * name the launcher uses for the Android 12+ path. o() installs it: the activity switches to the
 * theme named by its postSplashScreenTheme attribute, when the theme has one. u() sets the
 * keep-on-screen condition (c): while it holds, the content view is not drawn.
 */
package k2

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

open class b_2(@JvmField val activity: Activity) {

    @JvmField
    var c: c_2 = c_2 { false }

    /** Installs the splash screen: the post-splash theme replaces the splash theme. */
    open fun o() {
        val attr = activity.resources.getIdentifier("postSplashScreenTheme", "attr", activity.packageName)
        if (attr == 0) return
        val value = TypedValue()
        if (activity.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId)
        }
    }

    /** Keeps the splash screen on while [condition] holds, by holding back the content's drawing. */
    open fun u(condition: c_2) {
        c = condition
        val content: View = activity.findViewById<View>(android.R.id.content)!!
        content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (c.e()) return false
                content.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }
}
