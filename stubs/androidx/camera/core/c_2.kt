/*
 * Short-named grab-bag of view helpers under a library-internal name (claimed by P8). H = the
 * core-ktx doAfterTextChanged listener that hands the text on as a String. Other parts add the
 * members they call below.
 */
package androidx.camera.core

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

object c_2 {

    /** Calls [onChanged] with the new text after each edit of [view]. */
    @JvmStatic
    fun H(view: TextView, onChanged: (String) -> Unit) {
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = onChanged(s?.toString() ?: "")
        })
    }
}
