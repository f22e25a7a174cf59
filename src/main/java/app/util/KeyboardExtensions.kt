package app.util

import android.content.Context
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Hides the soft keyboard that [view] of [fragment] has open. */
fun closeKeyboard(fragment: Fragment, view: View) {
    hideKeyboard(fragment, view.windowToken)
}

/** Hides the soft keyboard of the window with [windowToken]. */
fun hideKeyboard(fragment: Fragment, windowToken: IBinder?) {
    val manager = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(windowToken, 0)
}
