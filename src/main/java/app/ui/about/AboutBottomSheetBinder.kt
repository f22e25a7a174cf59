/*
 * Turns an inflated about bottom sheet view into its binding by finding each required child by
 * resource ID. As soon as one child is absent, it throws a NullPointerException that names the
 * missing ID's resource name. The root itself must be a NestedScrollView, and the children found
 * are handed to the binding constructor.
 */
package app.ui.about

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.databinding.FragmentAboutBottomSheetBinding

/**
 * As an object implementing (View) -> binding, it can be passed anywhere a binding factory
 * function is expected.
 */
object AboutBottomSheetBinder : (View) -> FragmentAboutBottomSheetBinding {

    override fun invoke(view: View): FragmentAboutBottomSheetBinding {
        // Lookups run in a fixed order, so only the first missing child is reported.
        val appIconCard = ViewBindings.findChildViewById<CardView>(view, R.id.appIconCard)
        if (appIconCard == null) {
            val needed = R.id.appIconCard
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(needed)))
        }
        val build = ViewBindings.findChildViewById<TextView>(view, R.id.build)
        if (build == null) {
            val needed = R.id.build
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(needed)))
        }
        val container = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container)
        if (container == null) {
            val needed = R.id.container
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(needed)))
        }
        val copyright = ViewBindings.findChildViewById<TextView>(view, R.id.copyright)
        if (copyright == null) {
            val needed = R.id.copyright
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(needed)))
        }
        val version = ViewBindings.findChildViewById<TextView>(view, R.id.version)
        if (version == null) {
            val needed = R.id.version
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(needed)))
        }
        // A root of any other type makes this cast throw ClassCastException, and the arguments
        // must stay in the constructor's parameter order.
        return FragmentAboutBottomSheetBinding(
            view as NestedScrollView,
            build,
            container,
            copyright,
            version
        )
    }
}
