package nu.veldezo.event_core.feature.main

import android.app.Activity
import android.view.View

/** The main shell's handle on its window's system bars: the activity and the root view they frame. */
class SystemBarsHelper(val activity: Activity, val root: View) {
    /**
     * The message banner over the shell's root (StartupCallback kind 8 shows network errors in it):
     * like the app's other error banners, it has the close icon and hides itself.
     */
    val value: app.ui.banner.BannerController by lazy {
        app.ui.banner.BannerController(root as android.view.ViewGroup).apply { setCloseIcon(); autoHide = true }
    }
}
