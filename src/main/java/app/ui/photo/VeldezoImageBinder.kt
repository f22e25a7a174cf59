/*
 * Creates a FragmentSportunityImageBinding from an inflated view by finding each view under the
 * root by id and casting it to its widget class. Each step first stores the id, so that a failed
 * lookup throws a NullPointerException naming that resource. The found views, with the root cast
 * to RelativeLayout, go positionally to the binding constructor.
 */
package app.ui.photo

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import databinding.FragmentSportunityImageBinding

/**
 * Binds the Veldezo image layout by hand; every listed view is required.
 */
object VeldezoImageBinder : (View) -> FragmentSportunityImageBinding {
    /**
     * Each call looks the views up anew and caches nothing, so calling it on a second inflated
     * tree gives an independent binding.
     */
    override fun invoke(root: View): FragmentSportunityImageBinding {
        var id = R.id.avatar
        // findChildViewById looks through descendants only, never the root. A match of the wrong
        // class throws ClassCastException from the cast rather than the missing-view error.
        val avatar = ViewBindings.findChildViewById<View>(root, id) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.avatar_card_view
        // avatar_card_view must be present too; its lookup throws like the others when the id is
        // missing.
        val avatar_card_view = ViewBindings.findChildViewById<View>(root, id) as CardView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.backgroundImage
        val backgroundImage = ViewBindings.findChildViewById<View>(root, id) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.cameraIcon
        val cameraIcon = ViewBindings.findChildViewById<View>(root, id) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.circleBackground
        val circleBackground = ViewBindings.findChildViewById<View>(root, id) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.circle_container
        // Here circle_container is expected to be a CoordinatorLayout, whereas the material binder
        // expects a FrameLayout for the same id.
        val circle_container = ViewBindings.findChildViewById<View>(root, id) as CoordinatorLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.circleOverlay
        val circleOverlay = ViewBindings.findChildViewById<View>(root, id) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.close_image_button
        val close_image_button = ViewBindings.findChildViewById<View>(root, id) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.reset
        val reset = ViewBindings.findChildViewById<View>(root, id) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.selectAndStartButton
        val selectAndStartButton = ViewBindings.findChildViewById<View>(root, id) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.selectAndStartLoader
        val selectAndStartLoader = ViewBindings.findChildViewById<View>(root, id) as ProgressBar? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        id = R.id.skip
        val skip = ViewBindings.findChildViewById<View>(root, id) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        // subtitle is looked up only in this layout; the Veldezo updater sets its text alongside
        // title.
        id = R.id.subtitle
        val subtitle = ViewBindings.findChildViewById<View>(root, id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        // title is resolved through the com.davemorrissey.labs.subscaleview R class, as in the
        // material binder.
        id = com.davemorrissey.labs.subscaleview.R.id.title
        val title = ViewBindings.findChildViewById<View>(root, id) as TextView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        // Positional arguments must follow the constructor's parameter order. The root cast throws
        // ClassCastException for a root that is not a RelativeLayout.
        return FragmentSportunityImageBinding(
            root as RelativeLayout,
            avatar,
            backgroundImage,
            cameraIcon,
            circleBackground,
            circleOverlay,
            close_image_button,
            reset,
            selectAndStartButton,
            selectAndStartLoader,
            skip,
            subtitle,
            title
        )
    }
}
