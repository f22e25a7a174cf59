package util

import nu.veldezo.event_core.feature.main.MainActivity

/** The activity in the foreground; the main activity sets it when resumed and clears it when paused. */
object AppUtils {
    @JvmStatic
    var currentActivity: MainActivity? = null
}
