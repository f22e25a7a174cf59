/*
 * Copies window insets into the header and toolbar margins and, through j(), starts a
 * ProfileRefreshTask for the fragment's view model.
 */
package app.profile2

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.s0_2
import n2.A0_2
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment

class ProfileInsetsListener(private val fragment: GlobalProfileFragment) : n2.y_2, h3.j_2 {
    override fun j() {
        val viewModel = fragment.viewModel
        Ge.B_2.B(s0_2.l(viewModel), null, null, ProfileRefreshTask(viewModel, null), 3)
    }

    override fun n(view: View, windowInsets: A0_2): A0_2 {
        val insets = windowInsets.a.f(519)
        val header = fragment.binding.header
        val headerParams = header.layoutParams as ViewGroup.MarginLayoutParams
        // Left, top and right come from a, b and c. The bottom margin is never touched, and the
        // params are set back so the new margins apply.
        headerParams.leftMargin = insets.a; headerParams.rightMargin = insets.c; headerParams.topMargin = insets.b; header.setLayoutParams(headerParams)
        val toolbar = fragment.binding.toolbar
        val toolbarParams = toolbar.layoutParams as ViewGroup.MarginLayoutParams

        // The incoming windowInsets is returned as is, not a changed copy.
        toolbarParams.leftMargin = insets.a; toolbarParams.rightMargin = insets.c; toolbarParams.topMargin = insets.b; toolbar.setLayoutParams(toolbarParams); return windowInsets
    }
}
