/*
 * Stand-in for AndroidX core-splashscreen's compat path (SplashScreen before Android 12; the
 * library is not on the class path), under the short name the launcher uses. The splash window
 * is the activity's own theme, so installing and the keep-on-screen condition work as in k2.b_2.
 */
package app.dispatch5

import android.app.Activity

class c_2(activity: Activity) : k2.b_2(activity)
