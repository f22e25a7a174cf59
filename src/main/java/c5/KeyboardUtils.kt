package c5

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Soft keyboard helper of the chat screen. */
object KeyboardUtils {
    /** Hides the soft keyboard that [focused] (the activity's focused view) holds; nothing happens without one. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?, focused: View?) {
        if (activity == null || focused == null) return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(focused.windowToken, 0)
    }
}
