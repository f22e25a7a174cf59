/*
 * Names under which androidx.camera.camera2.internal.X_2 (kinds 21, else) applies window insets:
 * WindowInsetsData = the insets wrapper (insets.WindowInsetsWrapper), OnApplyInsetsListener = the
 * role (applyWindowInsets), graphics.InsetValues = androidx.core's Insets.
 */
package insets

import android.view.View

typealias WindowInsetsData = WindowInsetsWrapper

interface OnApplyInsetsListener {
    fun applyWindowInsets(v: View, insets: WindowInsetsData): WindowInsetsData
}
