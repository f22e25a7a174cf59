/*
 * Hooks into a view's pre-draw pass. Mode 0 runs a size callback once. The other modes hold back
 * drawing while a check stays true.
 */
package app.callbacks

import android.view.View
import android.view.ViewTreeObserver

class PreDrawListener : ViewTreeObserver.OnPreDrawListener {

    @JvmField val mode: Int
    @JvmField val view: View
    @JvmField val target: Any

    constructor(
        target: app.dispatch5.DispatchHolder,
        view: View,
        mode: Int,
    ) {
        this.mode = mode
        this.target = target
        this.view = view
    }

    constructor(
        view: View,
        target: (View, Int, Int) -> Any?,
    ) {
        this.mode = 0
        this.view = view
        this.target = target
    }

    override fun onPreDraw(): Boolean = when (mode) {
        0 -> {
            val view1 = view
            val observer = view1.viewTreeObserver
            // Removes itself before the callback, so the callback runs only once. The isAlive
            // check avoids the IllegalStateException a dead observer throws.
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(this)
            }
            (target as (View, Int, Int) -> Any?).invoke(view1, view1.width, view1.height)
            true
        }

        1 -> {
            // Returning false cancels this draw pass. While e() stays true the listener keeps
            // blocking frames; once it turns false, the listener unregisters itself and lets
            // drawing proceed.
            if (((target as app.dispatch5.DispatchHolder).extra as k2.c_2).e()) {
                false
            } else {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                true
            }
        }

        else -> {
            if ((target as k2.b_2).c.e()) {
                false
            } else {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                true
            }
        }
    }
}
