/*
 * Builds the selfie page's view binding from an inflated root by finding each required child by
 * id. If any child is not found, it throws a NullPointerException that names that child.
 */
package app.detail

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.databinding.FragmentShareResultSelfiePageBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

object SelfieBindingFactory : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        arg as View
        // id is reassigned before every lookup, so at the throw it holds the id of the lookup that
        // failed.
        var id = R.id.map
        val map = ViewBindings.findChildViewById<FragmentContainerView>(arg, id)
        if (map != null) {
            id = R.id.mapCard
            // mapCard only has to exist; it is not passed to the binding.
            if (ViewBindings.findChildViewById<CardView>(arg, id) != null) {
                id = R.id.overlayImage
                val overlayImage = ViewBindings.findChildViewById<ImageView>(arg, id)
                if (overlayImage != null) {
                    id = R.id.raceLoader
                    val raceLoader = ViewBindings.findChildViewById<ProgressBar>(arg, id)
                    if (raceLoader != null) {
                        id = R.id.raceLoadingOverlay
                        val raceLoadingOverlay = ViewBindings.findChildViewById<FrameLayout>(arg, id)
                        if (raceLoadingOverlay != null) {
                            // The root must itself be a ConstraintLayout, or this cast throws
                            // ClassCastException instead.
                            return FragmentShareResultSelfiePageBinding(arg as ConstraintLayout, map, overlayImage, raceLoader, raceLoadingOverlay)
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(arg.resources.getResourceName(id)))
    }
}
