// Stand-in names: Play Core in-app update's AppUpdateInfo and AppUpdateOptions builder under the
// short names app/event/tasks/StartupCallback uses (app.helpers.AppUpdateInfo / UpdateOptions);
// the library is not on the class path, see stubs/com/google/android/play/core/appupdate.
package app.helpers

import com.google.android.play.core.appupdate.AppUpdateOptions

typealias AppUpdateInfo = com.google.android.play.core.appupdate.AppUpdateInfo

object UpdateOptions {
    /** AppUpdateOptions.newBuilder for the update type [mode] (0 = flexible, 1 = immediate). */
    @JvmStatic
    fun forMode(mode: Int): AppUpdateOptions.Builder = AppUpdateOptions.newBuilder(mode)
}
