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

    // P3
    /** The view-model factory of a Hilt fragment (hands on to com.bumptech.glide.c_2.w). */
    @JvmStatic
    fun w(fragment: androidx.fragment.app.Fragment, delegate: androidx.lifecycle.ViewModelProvider.Factory): androidx.lifecycle.ViewModelProvider.Factory =
        com.bumptech.glide.c_2.w(fragment, delegate)

    // P3
    /** Runs [action] once [view] is laid out (core-ktx doOnLayout). */
    @JvmStatic
    fun Q(view: android.view.View, action: (android.view.View) -> Unit) {
        if (view.isLaidOut && !view.isLayoutRequested) {
            action(view)
        } else {
            view.addOnLayoutChangeListener(object : android.view.View.OnLayoutChangeListener {
                override fun onLayoutChange(v: android.view.View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                    v.removeOnLayoutChangeListener(this)
                    action(v)
                }
            })
        }
    }

    // P10
    /**
     * Shows [view] only while every one of [features] is enabled (and, when [visible] is false,
     * only if it is already showing); when all are enabled [onEnabled] gets the view.
     */
    @JvmStatic
    fun i(view: android.view.View, features: Array<nu.veldezo.event_core.global.Feature>, visible: Boolean, onEnabled: (Any?) -> Any?) {
        val containsAll = features.all { it.isEnabled() }
        view.visibility = if (!containsAll || !visible && view.visibility != android.view.View.VISIBLE) android.view.View.GONE else android.view.View.VISIBLE
        if (containsAll) {
            onEnabled.invoke(view)
        }
    }
}
