/*
 * The name under which androidx.camera.camera2.internal.X_2 (kinds 21, else) applies window insets:
 * OnApplyInsetsListener = the role (applyWindowInsets) on the insets wrapper (insets.WindowInsetsWrapper).
 */
package insets

import android.view.View

interface OnApplyInsetsListener : androidx.core.view.OnApplyWindowInsetsListener {
    fun applyWindowInsets(v: View, insets: WindowInsetsWrapper): WindowInsetsWrapper

    /** As androidx.core's listener (ViewCompat.setOnApplyWindowInsetsListener, e.g. SettingsEditProfileFragment's list). */
    override fun onApplyWindowInsets(v: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat =
        applyWindowInsets(v, WindowInsetsWrapper(insets)).compat
}
