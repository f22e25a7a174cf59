package nu.veldezo.event_core.feature.main

import android.app.Activity
import android.view.View

/** The main shell's handle on its window's system bars: the activity and the root view they frame. */
class SystemBarsHelper(val activity: Activity, val root: View)
