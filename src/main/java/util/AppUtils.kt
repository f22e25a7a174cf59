package util

import android.app.Activity

/** The activity in the foreground; the main activity sets it when resumed and clears it when paused. */
object AppUtils {
    @JvmStatic
    var currentActivity: Activity? = null
}
