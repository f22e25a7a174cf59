package app.explore

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.s0_2
import h3.j_2
import n2.A0_2
import n2.y_2
import nu.veldezo.event_core.feature.explore.ExploreFragment

/**
 * Applies window insets to the toolbar content and refreshes the view model when asked.
 */
class ExploreInsetsListener(private val fragment: ExploreFragment) :
    j_2, y_2 {
    override fun n(v: View, windowInsetsCompat: A0_2): A0_2 {
        val systemInsets = windowInsetsCompat.a.f(519)
        val toolbarContent: View = this.fragment.binding.toolbarContent
        val params = toolbarContent.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = systemInsets.a
        params.rightMargin = systemInsets.c
        params.topMargin = systemInsets.b
        // Reassigning the layout params makes the new margins take effect.
        toolbarContent.layoutParams = params
        // The insets are returned unconsumed so other views can still apply them.
        return windowInsetsCompat
    }

    override fun j() {
        val viewModel = this.fragment.viewModel
        // The refresh runs in the view model's scope, so it is cancelled with the view model
        // rather than the fragment view.
        Ge.B_2.B(s0_2.l(viewModel), null, null, ExploreRefreshCoroutine(viewModel, null), 3)
    }
}
