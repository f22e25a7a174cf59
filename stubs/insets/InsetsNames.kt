/*
 * Names under which androidx.camera.camera2.internal.X_2 (kinds 21, else) applies window insets:
 * WindowInsetsData = the insets wrapper (insets.WindowInsetsWrapper), OnApplyInsetsListener = the
 * role (applyWindowInsets), graphics.InsetValues = androidx.core's Insets.
 */
package insets

import android.view.View

typealias WindowInsetsData = WindowInsetsWrapper

interface OnApplyInsetsListener : androidx.core.view.OnApplyWindowInsetsListener {
    fun applyWindowInsets(v: View, insets: WindowInsetsData): WindowInsetsData

    // P8
    /** As androidx.core's listener (ViewCompat.setOnApplyWindowInsetsListener, e.g. SettingsEditProfileFragment's list). */
    override fun onApplyWindowInsets(v: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat =
        applyWindowInsets(v, WindowInsetsWrapper(insets)).compat
}
