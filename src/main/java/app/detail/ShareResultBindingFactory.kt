/*
 * Builds the share-result screen's view binding from an inflated root by looking up six required
 * children by id. It throws a NullPointerException naming the first child that is not found.
 */
package app.detail

import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.databinding.FragmentShareResultBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton

object ShareResultBindingFactory : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        obj as View
        // id tracks the view currently being looked up, so the final exception reports the one
        // that failed.
        var id = R.id.back
        val back = ViewBindings.findChildViewById<EventActionButton>(obj, id)
        if (back != null) {
            // The root is cast only after back is found, and it is passed twice to the binding
            // constructor.
            val constraintLayout = obj as ConstraintLayout
            id = R.id.pager
            val pager = ViewBindings.findChildViewById<ViewPager2>(obj, id)
            if (pager != null) {
                id = R.id.selfieButton
                val selfieButton = ViewBindings.findChildViewById<EventButton>(obj, id)
                if (selfieButton != null) {
                    id = R.id.shareButton
                    val shareButton = ViewBindings.findChildViewById<EventButton>(obj, id)
                    if (shareButton != null) {
                        id = R.id.tabLayout
                        val tabLayout = ViewBindings.findChildViewById<ComposeView>(obj, id)
                        if (tabLayout != null) {
                            id = R.id.toolbar
                            // toolbar only has to exist; it is not handed to the binding.
                            if (ViewBindings.findChildViewById<LinearLayout>(obj, id) != null) {
                                return FragmentShareResultBinding(constraintLayout, back, constraintLayout, pager, selfieButton, shareButton, tabLayout)
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(obj.resources.getResourceName(id)))
    }
}
