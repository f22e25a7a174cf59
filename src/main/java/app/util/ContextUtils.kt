package app.util

import android.view.View

/** View helpers of the chat's countdown clock rows (app.countdown.CountdownBinder). */
object ContextUtils {
    /** Gives [view] a plain [color] background. */
    @JvmStatic
    fun applyBackgroundColor(view: View, color: Int) {
        view.setBackgroundColor(color)
    }
}
