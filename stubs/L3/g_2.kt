/*
 * Stand-in name: Coil's per-view request lookup under its short (minified) name, as the replay
 * list's status holder calls it: c(view) = the view's request, a() = dispose it (the served
 * coil.util.CoilUtils.dispose).
 */
package L3

import android.view.View

object g_2 {
    @JvmStatic
    fun c(view: View): ViewRequest = ViewRequest(view)
}

class ViewRequest(private val view: View) {
    fun a() = coil.util.CoilUtils.dispose(view)
}
